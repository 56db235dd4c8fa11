/*
 * A static slot for one GlobalBaseActivity; the getter returns whatever was last set, or null
 * before any set.
 */
package com.welsalio.global;

import com.welsalio.GlobalBaseActivity;

public final class CurrentActivityHolder {
    private static GlobalBaseActivity currentActivity;

    public static GlobalBaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(GlobalBaseActivity currentActivity) {
        CurrentActivityHolder.currentActivity = currentActivity;
    }
}
