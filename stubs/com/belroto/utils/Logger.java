// Stand-in for the Belroto ad SDK's logger (com.belroto.utils.Logger): writes to logcat.
package com.belroto.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
