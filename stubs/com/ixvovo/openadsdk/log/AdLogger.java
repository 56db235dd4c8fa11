// Stand-in for the Fanti (ixvovo) ad SDK's logger: writes to logcat (com.ixvovo.openadsdk.log.AdLogger).
package com.ixvovo.openadsdk.log;

import android.util.Log;

public class AdLogger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
