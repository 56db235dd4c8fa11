/*
 * Builds a new ExoMediaPlayer from the given context on each createPlayer call and names the
 * engine "ExoPlayer"; create() is a shorthand for the constructor.
 */
package com.welsalio.videoplayer.exo;

import android.content.Context;

import com.welsalio.videoplayer.player.PlayerFactory;

/**
 * Factory of the ExoPlayer engine.
 */
public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }

    @Override
    public String getName() {
        return "ExoPlayer";
    }
}
