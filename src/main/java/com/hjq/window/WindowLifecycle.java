package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/**
 * 悬浮窗 Activity 回调
 */
final class WindowLifecycle implements Application.ActivityLifecycleCallbacks {

    /** 悬浮窗实现类对象 */
    private EasyWindow<?> mWindow;

    /** 悬浮窗依附的 Activity 对象 */
    private Activity mActivity;

    /**
     * Ties the window's lifetime to its activity.
     */
    WindowLifecycle(EasyWindow<?> window, Activity activity) {
        this.mActivity = activity;
        this.mWindow = window;
    }

    void register() {
        if (mActivity == null) {
            return;
        }

        // Activity-level registration exists only from Android Q; on older versions the
        // Application reports every activity, hence the identity checks in the callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mActivity.registerActivityLifecycleCallbacks(this);
        } else {
            mActivity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    void unregister() {
        if (mActivity == null) {
            return;
        }

        // Must use the same target as register(), or the callback stays registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mActivity.unregisterActivityLifecycleCallbacks(this);
        } else {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // default implementation ignored
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // default implementation ignored
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // default implementation ignored
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.mActivity != activity) {
            return;
        }

        // Only a finishing activity cancels the window; an ordinary pause leaves it showing.
        if (activity.isFinishing()) {
            if (mWindow == null) {
                return;
            }

            if (mWindow.isShowing()) {
                mWindow.cancel();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // default implementation ignored
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // default implementation ignored
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.mActivity != activity) {
            return;
        }
        // Unregistered, then cleared, so later callbacks for other activities never match and
        // unregister() becomes a no-op.
        unregister();
        this.mActivity = null;

        if (mWindow == null) {
            return;
        }
        mWindow.recycle();
        mWindow = null;
    }
}
