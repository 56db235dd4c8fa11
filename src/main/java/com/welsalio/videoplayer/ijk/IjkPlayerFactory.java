/*
 * Supplies the ijkplayer engine: each createPlayer call builds a new IjkPlayer for the given
 * context, and getName gives the label shown in debug text.
 */
package com.welsalio.videoplayer.ijk;

import android.content.Context;

import com.welsalio.videoplayer.player.PlayerFactory;

/**
 * Factory of the ijkplayer engine.
 */
public class IjkPlayerFactory extends PlayerFactory<IjkPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public IjkPlayer createPlayer(Context context) {
        return new IjkPlayer(context);
    }

    @Override
    public String getName() {
        return "IjkPlayer";
    }
}
