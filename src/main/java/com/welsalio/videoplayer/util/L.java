package com.welsalio.videoplayer.util;

import android.util.Log;

import com.welsalio.videoplayer.player.VideoViewManager;

/**
 * Debug log of the player library; writes only when the config enables logging.
 */
public final class L {

    private static final String TAG = "VideoPlayer";

    private L() {
    }

    public static void d(String msg) {
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.d(TAG, msg);
        }
    }
}
