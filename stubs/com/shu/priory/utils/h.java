// Stand-in for the iFlytek ad SDK's logger (obfuscated name): writes to logcat (com.shu.priory.utils.h).
package com.shu.priory.utils;

import android.util.Log;

public class h {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
