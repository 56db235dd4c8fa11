/*
 * Sets up Tinker hot patching when the application's base context is attached. The helper is given
 * this object, crash protection and upgrade retry are configured, and then Tinker is installed
 * with the native libraries. Subclasses supply the library list and may supply an
 * uncaught-exception handler.
 */
package com.miderel;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.miderel.util.TinkerHelper;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.List;

public abstract class HotfixApplicationLike extends DefaultApplicationLike {
    public HotfixApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        TinkerHelper.setTinkerApplicationLike(this);
        TinkerHelper.initFastCrashProtect(getCustomThreadCrashHandler());
        TinkerHelper.setUpgradeRetryEnable(true);
        // Install runs last, after crash protection and retry are set up; the library names come
        // from the subclass.
        TinkerHelper.installTinker(this, getLibName());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * 异常捕获
     */
    protected Thread.UncaughtExceptionHandler getCustomThreadCrashHandler() {
        // By default there is no custom handler; subclasses override this to hand one to the crash
        // protection set up on attach.
        return null;
    }

    /**
     * 加载的动态库
     */
    protected abstract List<String> getLibName();

}
