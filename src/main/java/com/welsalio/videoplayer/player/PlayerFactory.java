package com.welsalio.videoplayer.player;

import android.content.Context;

/**
 * Creates the player engine a {@link VideoView} plays through.
 */
public abstract class PlayerFactory<P extends AbstractPlayer> {

    public abstract P createPlayer(Context context);

    /** Readable engine name, shown in the debug text. */
    public abstract String getName();
}
