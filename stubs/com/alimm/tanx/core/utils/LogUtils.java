// Stand-in for the Tanx ad SDK's com.alimm.tanx.core.utils.LogUtils (ad-SDK part that no registry serves).
package com.alimm.tanx.core.utils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
