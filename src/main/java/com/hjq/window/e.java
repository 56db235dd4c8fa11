package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/**
 * 悬浮窗 Activity 回调
 */
final class e implements Application.ActivityLifecycleCallbacks {

    /** 悬浮窗实现类对象 */
    private EasyWindow<?> c;

    /** 悬浮窗依附的 Activity 对象 */
    private Activity b;

    /**
     * Ties the lifetime of window c to activity b.
     */
    e(EasyWindow<?> window, Activity activity) {
        this.b = activity;
        this.c = window;
    }

    void a() {
        if (b == null) {
            return;
        }

        // Activity-level registration exists only from Android Q; on older versions the
        // Application reports every activity, hence the identity checks in the callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            b.registerActivityLifecycleCallbacks(this);
        } else {
            b.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    void b() {
        if (b == null) {
            return;
        }

        // Must use the same target as a(), or the callback stays registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            b.unregisterActivityLifecycleCallbacks(this);
        } else {
            b.getApplication().unregisterActivityLifecycleCallbacks(this);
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
        if (this.b != activity) {
            return;
        }

        // Only a finishing activity cancels the window; an ordinary pause leaves it showing.
        if (activity.isFinishing()) {
            if (c == null) {
                return;
            }

            if (c.isShowing()) {
                c.cancel();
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
        if (this.b != activity) {
            return;
        }
        // Unregistered, then cleared, so later callbacks for other activities never match and
        // b() becomes a no-op.
        b();
        this.b = null;

        if (c == null) {
            return;
        }
        c.recycle();
        c = null;
    }
}
