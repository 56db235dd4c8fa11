/*
 * Keeps the local record of a hot-fix patch and its files. Patch metadata (versions, loading time,
 * state, error message, report id) is written and read through HotfixSPUtils under fixed keys,
 * while patch files sit in a "patch" folder under the app's external files directory. Clearing
 * comes in three levels: the Tinker patch alone, the Tinker patch plus that folder, or all of
 * these plus the stored metadata. checkAppUpdateAndClearPatch compares the installed app version
 * with the last recorded one and wipes everything when they differ.
 */
package com.tencent.tinker.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.LocalPatchInfo;
import com.tencent.tinker.loader.shareutil.HotfixSPUtils;

import java.io.File;

/**
 * 本地补丁管理器
 */
public class LocalPatchManager {
    public static LocalPatchInfo currentLoadingPatchInfo = null;
    private static final String STATE = "state";
    private static final String APP_VERSION_NAME = "app_version_name";
    private static final String APP_VERSION_CODE = "app_version_code";
    private static final String OLD_VERSION = "old_version";
    private static final String NEW_VERSION = "new_version";
    private static final String LOADING_TIME = "loading_time";
    private static final String PATCH_LOG_REPORTING_ID = "patch_log_reporting_id";
    private static final String PATCH_ERROR_MSG = "PATCH_ERROR_MSG";
    public static final String HOTXIF_INFO = "hotfix_info";

    //补丁目录:<sdcard>/Android/data/<application package>/files/patch
    public static final String LOCAL_PATCH_DIR = "patch";

    /**
     * 删除补丁和本地补丁文件，保留补丁信息
     *
     * @param context 上下文参数
     */
    public static void clearPatchRetainPatchInfo(Context context) {
        TinkerInstaller.cleanPatch(context);
        removePatchDir(context);
    }

    /**
     * 删除补丁信息和本地补丁文件
     *
     * @param context 上下文参数
     */
    public static void clearPatchAll(Context context) {
        clearPatch(context);
        clearPatchInfo(context);
        removePatchDir(context);
    }

    /**
     * 删除补丁信息
     *
     * @param context 上下文参数
     */
    public static void clearPatchInfo(Context context) {
        // Only the patch keys are reset here; the recorded app version name and code are left
        // alone so that update detection in isUpdateVersion keeps working after a clear.
        HotfixSPUtils.putLong(LOADING_TIME, 0, context);
        HotfixSPUtils.putInt(STATE, 0, context);
        HotfixSPUtils.putString(OLD_VERSION, "", context);
        HotfixSPUtils.putString(NEW_VERSION, "", context);
        HotfixSPUtils.putString(PATCH_ERROR_MSG, "", context);
        HotfixSPUtils.putString(PATCH_LOG_REPORTING_ID, "", context);
    }

    /**
     * 删除本地补丁文件
     *
     * @param context 上下文参数
     */
    public static void removePatchDir(Context context) {
        _removePatchDir(context);
    }

    private static void _removePatchDir(Context context) {
        if (context != null) {
            _removePatchDir(new File(context.getExternalFilesDir(null), LOCAL_PATCH_DIR));
        }
    }

    /**
     * Recursion is depth-first so every child is removed before its parent, because File.delete
     * does not remove a directory that still has entries.
     */
    private static void _removePatchDir(File dir/*补丁在本地的磁盘路径*/) {
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error, in which case only the final delete of the
            // directory itself is attempted.
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        _removePatchDir(file);
                    } else {
                        file.delete();
                    }
                }
            }
            dir.delete();
        }
    }

    public static void clearPatch(Context context) {
        TinkerInstaller.cleanPatch(context);
    }

    public static void setPatchError(Context context, String error) {
        HotfixSPUtils.putString(PATCH_ERROR_MSG, error, context);
    }

    public static String getPatchError(Context context) {
        return HotfixSPUtils.getString(PATCH_ERROR_MSG, context);
    }


    /**
     * Compares the installed versionName and versionCode with the values stored by an earlier
     * call. When they differ, it stores the installed values right away, so a second call in the
     * same install returns false. A NameNotFoundException leaves the result false.
     */
    private static boolean isUpdateVersion(Context context) {
        String packageName = context.getPackageName();
        boolean result = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            String oldVersionName = HotfixSPUtils.getString(APP_VERSION_NAME, context);
            int newVersionCode = packageInfo.versionCode; // 获取版本号
            int oldVersionCode = HotfixSPUtils.getInt(APP_VERSION_CODE, context);
            // Either field differing counts as an update, e.g. stored "1.2"/12 against installed
            // "1.2"/13 gives true, while "1.2"/12 against "1.2"/12 gives false.
            result = !(versionName.equals(oldVersionName) && newVersionCode == oldVersionCode);
            if (result) {
                HotfixSPUtils.putString(APP_VERSION_NAME, versionName, context);
                HotfixSPUtils.putInt(APP_VERSION_CODE, newVersionCode, context);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Because the new version is recorded before clearing, a full clear happens once per app
     * upgrade rather than on every call.
     */
    public static void checkAppUpdateAndClearPatch(Context context) {
        boolean result = isUpdateVersion(context);
        if (result) {
            clearPatchAll(context);
        }
    }

    public static LocalPatchInfo getPatchInfo(Context context) {
        // The literal matches NEW_VERSION; a null or empty stored version means no patch is
        // recorded, and null is returned.
        String newVersion = HotfixSPUtils.getString("new_version", context);
        if (!"".equals(newVersion) && newVersion != null) {
            long loadingTime = HotfixSPUtils.getLong(LOADING_TIME, context);
            String oldVersion = HotfixSPUtils.getString(OLD_VERSION, context);
            int state = HotfixSPUtils.getInt(STATE, context);
            LocalPatchInfo info = new LocalPatchInfo();
            info.loadingTime = loadingTime;
            info.oldVersion = oldVersion;
            info.version = newVersion;
            info.state = state;
            return info;
        } else {
            return null;
        }
    }

    /**
     * Writes only the four fields that getPatchInfo reads back; the error message and the report
     * id are kept through their own setters.
     */
    public static void saveLocalPatchInfo(Context context, LocalPatchInfo localPatchInfo) {
        HotfixSPUtils.putLong(LOADING_TIME, localPatchInfo.loadingTime, context);
        HotfixSPUtils.putString(OLD_VERSION, localPatchInfo.oldVersion, context);
        HotfixSPUtils.putString(NEW_VERSION, localPatchInfo.version, context);
        HotfixSPUtils.putInt(STATE, localPatchInfo.state, context);
    }

    /**
     * 是否需要上报此补丁的汇报
     *
     * @param context       上下文参数
     * @param reportPatchId 补丁汇报ID
     * @return 与已保存的汇报ID不同时返回true
     */
    public static boolean isReportInfo(Context context, String reportPatchId) {
        // A null id always counts as reportable. Otherwise true only when it differs from the
        // stored id, e.g. stored "a1" with "a1" passed gives false.
        return null == reportPatchId || !reportPatchId.equals(HotfixSPUtils.getString(PATCH_LOG_REPORTING_ID, context));
    }

    /**
     * 更新补丁汇报ID
     *
     * @param context       上下文参数
     * @param reportPatchId 补丁汇报ID
     */
    public static void updateReportPatchId(Context context, String reportPatchId) {
        // Call after a report is sent so later isReportInfo checks with the same id return false.
        HotfixSPUtils.putString(PATCH_LOG_REPORTING_ID, reportPatchId, context);
    }

}
