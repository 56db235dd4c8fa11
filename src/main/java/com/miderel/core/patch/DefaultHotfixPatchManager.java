/*
 * Checks a patch server for patches that match the configured app and decides whether to install,
 * roll back or skip against the locally saved LocalPatchInfo. queryAndLoadNewPatch checks the
 * server URL, requests the version list and, on a 200 result, hands the list to handlePatchList.
 * Any patch it chooses passes applyPatchIfAllowed's device filters and then downloadAndInstall.
 * downloadAndInstall saves pending info, downloads the file, decrypts it and hands it to Tinker.
 * Outcomes are reported through HotfixManagerImpl.INSTANCE.notice with a numeric code and a
 * message.
 */
package com.miderel.core.patch;

import android.os.Build;

import com.miderel.HotfixConfig;
import com.miderel.api.HotfixServerUtils;
import com.miderel.api.pojo.PatchServerResult;
import com.miderel.api.pojo.PatchVersionInfo;
import com.miderel.core.HotfixManagerImpl;
import com.miderel.core.PatchDownloader;
import com.miderel.encrypt.PatchDecryptor;
import com.miderel.util.DeviceIdUtils;
import com.miderel.util.ParamsBuilder;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.LocalPatchManager;
import com.tencent.tinker.loader.app.LocalPatchInfo;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.util.List;

public class DefaultHotfixPatchManager implements HotfixPatchManager {

    @Override
    public void queryAndLoadNewPatch() {
        HotfixConfig config = HotfixManagerImpl.INSTANCE.getConfigure();
        String url = config.getServerURL();
        // Both a null and an empty URL stop here with code -14 before any request is made.
        if (url == null || "".equals(url)) {
            HotfixManagerImpl.INSTANCE.notice(-14, "未设置补丁服务地址", null);
            return;
        }

        // App key, secret and version are sent as request parameters; the outcome arrives only
        // through the callback below.
        HotfixServerUtils.requestPatchInfo(new ParamsBuilder()
                .put("appKey", config.getAppKey())
                .put("appSecret", config.getAppSecret())
                .put("appVersion", config.getAppVersion())
                .build(), new HotfixServerUtils.HotfixServerCallback<List<PatchVersionInfo>>() {
            @Override
            public void onError(String error) {
                HotfixManagerImpl.INSTANCE.notice(-14, error, null);
            }

            @Override
            public void onSuccess(PatchServerResult<List<PatchVersionInfo>> data) {
                // A null result and a non-200 code are both reported as -14; only a 200 response
                // reaches handlePatchList, with its data list passed as is.
                if (data == null) {
                    HotfixManagerImpl.INSTANCE.notice(-14, "未获取到补丁的信息", null);
                } else if (data.code != 200) {
                    HotfixManagerImpl.INSTANCE.notice(-14, "code=" + data.code + ",msg=" + data.msg, null);
                } else {
                    handlePatchList(data.data);
                }
            }
        });
    }

    // versionCode 1 publishes a patch, 2 rolls it back
    private void handlePatchList(List<PatchVersionInfo> versions) {
        // With no local patch info, the first entry whose versionCode is 1 is applied wherever it
        // sits; with local info, only the first list entry decides. Example: list [2:"b", 1:"a"]
        // with no local info applies "a"; with local info the rollback path runs for "b".
        LocalPatchInfo info = LocalPatchManager.getPatchInfo(HotfixManagerImpl.INSTANCE.getContext());
        if (info == null) {
            PatchVersionInfo source = null;
            for (int i = 0; i < versions.size(); i++) {
                if (versions.get(i).versionCode == 1) {
                    source = versions.get(i);
                    break;
                }
            }
            if (source != null) {
                applyPatchIfAllowed(info, source);
            } else {
                HotfixManagerImpl.INSTANCE.notice(6, "当前版本没有新的补丁", null);
            }
        } else {
            //加载补丁的时候出现异常
            if (info.state == -2) {
                // A local load exception is reported to the server as PatchException only when
                // isReportInfo allows it for this version, and the version is then recorded with
                // updateReportPatchId; this runs before, and apart from, the list checks below.
                if (LocalPatchManager.isReportInfo(HotfixManagerImpl.INSTANCE.getContext(), info.version)) {
                    HotfixServerUtils.requestPatchStat(info.version, "PatchException", LocalPatchManager.getPatchError(HotfixManagerImpl.INSTANCE.getContext()), HotfixManagerImpl.INSTANCE.getContext());
                    LocalPatchManager.updateReportPatchId(HotfixManagerImpl.INSTANCE.getContext(), info.version);
                }
            }

            // An empty list means nothing to do, and versions.get(0) below depends on this check.
            if (versions.isEmpty()) {
                HotfixManagerImpl.INSTANCE.notice(6, "当前版本没有新的补丁", null);
                return;
            }
            PatchVersionInfo source = versions.get(0);
            // Only the head entry is examined: 2 leads to rollback, 1 to install, and any other
            // code to a no-new-patch notice.
            if (source.versionCode == 2) {
                rollbackAndFallback(info, source, versions);
            } else if (source.versionCode == 1) {
                // Same version as the local one: states -2 and -1 report -17 and stop, 1 reports
                // it is already installed, and any other state, such as the 0 saved by
                // downloadAndInstall, retries the install.
                if (info.version.equals(source.versionName)) {
                    // local state: -2 exception, -1 cannot load, 1 installed
                    if (info.state == -2) {
                        HotfixManagerImpl.INSTANCE.notice(-17, "补丁出现异常", null);
                    } else if (info.state == -1) {
                        HotfixManagerImpl.INSTANCE.notice(-17, "补丁无法加载", null);
                    } else if (info.state == 1) {
                        HotfixManagerImpl.INSTANCE.notice(6, "当前版本已经安装最新的补丁", null);
                    } else {
                        applyPatchIfAllowed(info, source);
                    }
                } else {
                    // A different published version replaces the local one; versions are compared
                    // only for equality, never ordered.
                    applyPatchIfAllowed(info, source);
                }
            } else {
                HotfixManagerImpl.INSTANCE.notice(6, "当前版本没有新的补丁", null);
            }
        }
    }

    /**
     * Local data is cleared only when the rolled-back version is the one recorded locally; either
     * way the rest of the list is searched for a replacement. Example: local "1.2" with list
     * [2:"1.2", 1:"1.1"] clears, sends -15, then applies "1.1"; with local "1.0" nothing is
     * cleared and "1.1" is applied.
     */
    private void rollbackAndFallback(LocalPatchInfo local, PatchVersionInfo current, List<PatchVersionInfo> patches) {
        //如果之前安装过该版本,才删除数据
        if (local.version.equals(current.versionName)) {
            LocalPatchManager.clearPatchAll(HotfixManagerImpl.INSTANCE.getContext());
            HotfixManagerImpl.INSTANCE.notice(-15, "补丁回退", null);
        }
        tryNextPatch(local, patches);
    }

    private void tryNextPatch(LocalPatchInfo local, List<PatchVersionInfo> patches) {
        PatchVersionInfo source = null;
        // Scanning starts at index 1 because index 0 is the rolled-back entry; local still holds
        // the version read before clearPatchAll, so a match against it counts as no new patch.
        for (int i = 1; i < patches.size(); i++) {
            if (patches.get(i).versionCode == 1) {
                source = patches.get(i);
                break;
            }
        }

        if (source != null) {
            if (local.version.equals(source.versionName)) {
                HotfixManagerImpl.INSTANCE.notice(6, "当前版本没有新的补丁", null);
            } else {
                applyPatchIfAllowed(local, source);
            }
        } else {
            HotfixManagerImpl.INSTANCE.notice(6, "当前版本没有新的补丁", null);
        }
    }

    /**
     * Three filters run in a fixed order. A matching Android release on addedFiles rejects the
     * patch. A non-empty removedFiles acts as a device allowlist and alone decides. Otherwise a
     * non-empty patches list acts as a brand, model and release blocklist. With all three lists
     * empty the patch is downloaded directly. Any exception, including one from download setup, is
     * reported as -13.
     */
    private void applyPatchIfAllowed(LocalPatchInfo info, PatchVersionInfo source) {
        try {
            List<String> addedApiLevel = source.addedFiles;
            if (addedApiLevel != null && !addedApiLevel.isEmpty()) {
                String apiLevel = Build.VERSION.RELEASE;
                for (int i = 0; i < addedApiLevel.size(); i++) {
                    // Entries are compared as exact strings with Build.VERSION.RELEASE, so "10"
                    // does not match "10.0".
                    if (apiLevel.equals(addedApiLevel.get(i))) {
                        HotfixManagerImpl.INSTANCE.notice(-17, "该版本的Android设备无法加载补丁", null);
                        return;
                    }
                }
            }

            List<String> removedDeviceId = source.removedFiles;
            if (removedDeviceId != null && !removedDeviceId.isEmpty()) {
                // Example: removedFiles ["A","B"] on device "B" installs; on device "C" code -17
                // is sent, and because of the return below the blocklist is never checked.
                String deviceId = DeviceIdUtils.getDeviceId(HotfixManagerImpl.INSTANCE.getContext());
                boolean hit = false;
                for (int i = 0; i < source.removedFiles.size(); i++) {
                    if (source.removedFiles.get(i).equals(deviceId)) {
                        hit = true;
                        break;
                    }
                }
                if (hit) {
                    downloadAndInstall(info, source);
                } else {
                    HotfixManagerImpl.INSTANCE.notice(-17, "该补丁只针对指定的设备号使用", null);
                }
                return;
            }

            List<PatchVersionInfo.PatchItem> blockList = source.patches;
            if (blockList != null && !blockList.isEmpty()) {
                String brand = Build.BRAND;   //fileName是品牌
                String model = Build.MODEL;   //md5是型号
                String apiLevel = Build.VERSION.RELEASE; //url是api版本
                boolean hit = false;
                for (int i = 0; i < blockList.size(); i++) {
                    PatchVersionInfo.PatchItem current = blockList.get(i);
                    // A device is blocked only when brand, model and release all match one item;
                    // matching two of the three does not block.
                    if (brand.equals(current.fileName) && model.equals(current.md5) && apiLevel.equals(current.url)) {
                        hit = true;
                        break;
                    }
                }

                if (!hit) {
                    downloadAndInstall(info, source);
                } else {
                    HotfixManagerImpl.INSTANCE.notice(-17, "该设备存在后台黑名单，无法加载补丁", null);
                }
                return;
            }

            // Reached only when removedFiles and patches are both null or empty.
            downloadAndInstall(info, source);
        } catch (Exception e) {
            HotfixManagerImpl.INSTANCE.notice(-13, "补丁下载失败：" + e.getMessage(), null);
        }
    }

    /**
     * A pending record with state 0 and the new version is saved before downloading. Its
     * oldVersion is set from the local version when one exists; with null info, as on a first
     * install, oldVersion stays unset. The same record is also stored in the shared static
     * LocalPatchManager.currentLoadingPatchInfo.
     */
    private void downloadAndInstall(LocalPatchInfo info, final PatchVersionInfo source) {
        LocalPatchInfo pending = new LocalPatchInfo();
        pending.version = source.versionName;
        pending.loadingTime = System.currentTimeMillis();
        pending.state = 0;
        if (info != null) {
            pending.oldVersion = info.version;
        }
        LocalPatchManager.currentLoadingPatchInfo = pending;

        //先保存补丁版本信息，等补丁下载完成时再加载
        LocalPatchManager.saveLocalPatchInfo(HotfixManagerImpl.INSTANCE.getContext(), pending);

        File dir = new File(HotfixManagerImpl.INSTANCE.getContext().getExternalFilesDir(null), "patch");
        if (!dir.exists()) {
            dir.mkdir();
        }

        // The download target is the patch directory given by SharePatchFileUtil.
        PatchDownloader.INSTANCE.downloadPatch(source.downloadUrl, SharePatchFileUtil.getPatchDirectory(HotfixManagerImpl.INSTANCE.getContext()).getAbsolutePath(), new PatchDownloader.OnPatchDownloadListener() {
            @Override
            public void onPatchDownloadFail(String error) {
                // A failure is both reported to the server as DownloadFail and raised locally with
                // code -13.
                HotfixServerUtils.requestPatchStat(source.versionName, "DownloadFail", error, HotfixManagerImpl.INSTANCE.getContext());
                HotfixManagerImpl.INSTANCE.notice(-13, error, null);
            }

            @Override
            public void onPatchDownloadSuccess(String patch) {
                HotfixServerUtils.requestPatchStat(source.versionName, "DownloadSuccessful", "", HotfixManagerImpl.INSTANCE.getContext());
                HotfixManagerImpl.INSTANCE.notice(5, "补丁下载成功", null);

                // The downloaded file goes through PatchDecryptor.restorer before install; when it
                // returns null, Tinker is not called and no notice follows the earlier success
                // notice.
                File restored = PatchDecryptor.restorer(HotfixManagerImpl.INSTANCE.getContext(), new File(patch));
                if (restored != null) {
                    TinkerInstaller.onReceiveUpgradePatch(HotfixManagerImpl.INSTANCE.getContext(), restored.getAbsolutePath());
                }
            }
        });
    }

    @Override
    public void cleanPatches() {
        // Removes all locally recorded patch data through LocalPatchManager.
        LocalPatchManager.clearPatchAll(HotfixManagerImpl.INSTANCE.getContext());
    }
}
