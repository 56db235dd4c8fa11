package com.welsalio.global.utils;

import android.os.Process;

/**
 * Process-level helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Ends the app's process.
     */
    public static void closeApp() {
        Process.killProcess(Process.myPid());
    }
}
