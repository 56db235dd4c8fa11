/*
 * Hands the player framework a new AliMediaPlayer on each createPlayer call, under the name
 * "AliPlayer".
 */
package com.welsalio.player.aliyun;

import android.content.Context;

import com.welsalio.videoplayer.player.PlayerFactory;

/**
 * Factory of the Aliyun player engine.
 */
public class AliPlayerFactory extends PlayerFactory<AliMediaPlayer> {

    public static AliPlayerFactory create() {
        return new AliPlayerFactory();
    }

    @Override
    public AliMediaPlayer createPlayer(Context context) {
        // Each call builds a separate engine, and initPlayer is not called here.
        return new AliMediaPlayer(context);
    }

    @Override
    public String getName() {
        return "AliPlayer";
    }
}
