package com.welsalio.videoplayer.player;

/**
 * Holds the library-wide {@link VideoViewConfig}.
 */
public class VideoViewManager {

    private static VideoViewConfig sConfig;

    private VideoViewManager() {
    }

    /** Sets the configuration; the application sets it once while it starts. */
    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    /** The configuration set at start, or the defaults when none was set. */
    public static VideoViewConfig getConfig() {
        if (sConfig == null) {
            sConfig = VideoViewConfig.newBuilder().build();
        }
        return sConfig;
    }
}
