package cn.evvitra.ad.inland.core;

import android.text.TextUtils;
import android.util.Log;

/**
 * Ad log: parts joined with spaces, written when isDebug is on.
 */
public final class Logger {
    public static volatile boolean isDebug = false;

    public static void log(String tag, String... parts) {
        if (isDebug) {
            Log.d(tag, TextUtils.join(" ", parts));
        }
    }
}
