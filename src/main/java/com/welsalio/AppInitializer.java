/*
 * Registers lifecycle callbacks on the given application that record each created or resumed
 * activity in ActivityHolder and clear that record when its activity is destroyed. Every call adds
 * another set of callbacks, so it belongs once per process.
 */
package com.welsalio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welsalio.global.manager.ActivityHolder;

/**
 * First step of the app's start: keeps ActivityHolder pointed at the activity in front.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initAPP(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on create as well, so an activity counts as current before it reaches
                // resume.
                ActivityHolder.setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityHolder.setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is still the recorded one, so a newer
                // activity created or resumed before the old one's destroy stays current.
                if (ActivityHolder.getCurrentActivity() == activity) {
                    ActivityHolder.setCurrentActivity(null);
                }
            }
        });
    }
}
