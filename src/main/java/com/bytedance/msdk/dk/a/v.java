/*
 * Writes each message with Log.d at once, with no debug switch, unlike Logger.
 */
package com.bytedance.msdk.dk.a;

import android.util.Log;

/**
 * Mediation log.
 */
public final class v {
    public static void yp(String tag, String msg) {
        Log.d(tag, msg);
    }
}
