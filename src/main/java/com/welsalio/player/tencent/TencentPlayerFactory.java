/*
 * Supplies the player framework with a new TencentPlayer on each createPlayer call, under the name
 * "TencentPlayer".
 */
package com.welsalio.player.tencent;

import android.content.Context;

import com.welsalio.videoplayer.player.PlayerFactory;

/**
 * Factory of the Tencent LiteAV engine.
 */
public class TencentPlayerFactory extends PlayerFactory<TencentPlayer> {

    public static TencentPlayerFactory create() {
        return new TencentPlayerFactory();
    }

    @Override
    public TencentPlayer createPlayer(Context context) {
        // Each call builds a separate engine from the given context.
        return new TencentPlayer(context);
    }

    @Override
    public String getName() {
        return "TencentPlayer";
    }
}
