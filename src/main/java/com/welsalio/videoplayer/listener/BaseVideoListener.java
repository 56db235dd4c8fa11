package com.welsalio.videoplayer.listener;

/**
 * The one process-wide listener of playback actions.
 */
public final class BaseVideoListener {

    private static OnVideoListener sListener;

    private BaseVideoListener() {
    }

    public static void setOnVideoListener(OnVideoListener listener) {
        sListener = listener;
    }

    public static void removeOnVideoListener() {
        sListener = null;
    }

    /** The listener, or null when none is set. */
    public static OnVideoListener get() {
        return sListener;
    }
}
