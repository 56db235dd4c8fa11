// Stand-in for AndroidVideoCache's obfuscated logger switch com.danikula.videocache.g (no artifact has this name).
package com.danikula.videocache;

/**
 * Holds the cache library's debug-logging switch.
 */
public final class g {

    private static boolean debug;

    private g() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
