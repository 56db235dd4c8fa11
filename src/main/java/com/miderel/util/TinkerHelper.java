package com.miderel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import com.miderel.core.SampleLoadReporter;
import com.miderel.core.SamplePatchListener;
import com.miderel.core.SamplePatchReporter;
import com.miderel.service.SampleResultService;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.LocalPatchManager;
import com.tencent.tinker.loader.app.LocalPatchInfo;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.util.List;

/**
 * Installs Tinker with the hotfix SDK's reporters, patch listener and result service, and removes a loaded patch
 * that keeps crashing the app right after start.
 */
public final class TinkerHelper {
    /** A crash this soon after the process start counts as a quick crash. */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;
    /** Quick crashes after which the patch is removed; SamplePatchListener then refuses that patch. */
    private static final int MAX_CRASH_COUNT = 3;

    private static ApplicationLike applicationLike;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    /**
     * Makes the default handler count quick crashes of the loaded patch and then pass the crash on to handler, or,
     * when handler is null, to the handler that was in place.
     */
    public static void initFastCrashProtect(Thread.UncaughtExceptionHandler handler) {
        final Thread.UncaughtExceptionHandler next = handler != null ? handler : Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                fastCrashProtect(ex);
                if (next != null) {
                    next.uncaughtException(thread, ex);
                }
            }
        });
    }

    /**
     * The crash count is kept per patch version in Tinker's shared config; at MAX_CRASH_COUNT the patch is cleaned
     * and its local record marked -2 with the crash as its error.
     */
    private static void fastCrashProtect(Throwable ex) {
        if (applicationLike == null || !TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)
                || SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime() >= QUICK_CRASH_ELAPSE) {
            return;
        }
        String version = TinkerApplicationHelper.getCurrentVersion(applicationLike);
        if (ShareTinkerInternals.isNullOrNil(version)) {
            return;
        }
        Context context = applicationLike.getApplication();
        SharedPreferences sp = context.getSharedPreferences(ShareConstants.TINKER_SHARE_PREFERENCE_CONFIG, Context.MODE_MULTI_PROCESS);
        int crashCount = sp.getInt(version, 0) + 1;
        sp.edit().putInt(version, crashCount).commit();
        if (crashCount >= MAX_CRASH_COUNT) {
            TinkerApplicationHelper.cleanPatch(applicationLike);
            LocalPatchInfo info = LocalPatchManager.getPatchInfo(context);
            if (info != null) {
                info.state = -2;
                LocalPatchManager.saveLocalPatchInfo(context, info);
            }
            LocalPatchManager.setPatchError(context, String.valueOf(ex));
        }
    }

    /**
     * Lets Tinker retry a patch whose patching process was killed. Call after setTinkerApplicationLike.
     */
    public static void setUpgradeRetryEnable(boolean enable) {
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    /**
     * Installs Tinker once per process, then loads each named native library from the loaded patch when the patch
     * carries it; otherwise the app's own copy stays in use.
     */
    public static void installTinker(ApplicationLike appLike, List<String> libNames) {
        if (Tinker.isTinkerInstalled()) {
            return;
        }
        Context context = appLike.getApplication();
        TinkerInstaller.install(appLike, new SampleLoadReporter(context), new SamplePatchReporter(context),
                new SamplePatchListener(context), SampleResultService.class, new UpgradePatch());
        if (libNames != null) {
            for (String libName : libNames) {
                TinkerApplicationHelper.loadLibraryFromTinker(appLike, "lib/" + Build.CPU_ABI, libName);
            }
        }
    }
}
