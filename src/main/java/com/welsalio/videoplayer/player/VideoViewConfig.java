package com.welsalio.videoplayer.player;

/**
 * Global settings of the player library, built once at start and handed to {@link VideoViewManager}.
 */
public class VideoViewConfig {

    /** Whether the library writes its debug log (see {@link com.welsalio.videoplayer.util.L}). */
    public final boolean mIsEnableLog;

    /** The engine a {@link VideoView} uses when no factory was set on it. */
    public final PlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        mPlayerFactory = AndroidMediaPlayerFactory.create();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean mIsEnableLog;

        public Builder setLogEnabled(boolean enabled) {
            mIsEnableLog = enabled;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
