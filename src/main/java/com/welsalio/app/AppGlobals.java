package com.welsalio.app;

/**
 * Global switches.
 */
public class AppGlobals {
    /**
     * Cleared once the share link has been copied.
     */
    public static boolean enabled = true;
}
