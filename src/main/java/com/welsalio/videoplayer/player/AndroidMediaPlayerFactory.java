/*
 * Supplies the platform MediaPlayer engine: each createPlayer call returns a new
 * AndroidMediaPlayer that still needs initPlayer before use, and getName gives the debug label.
 */
package com.welsalio.videoplayer.player;

import android.content.Context;

/**
 * Factory of the engine over the platform's {@link android.media.MediaPlayer}.
 */
public class AndroidMediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }

    @Override
    public String getName() {
        return "MediaPlayer";
    }
}
