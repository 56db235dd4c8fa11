package com.welsalio.app.view.activity.video.manager;

import com.hpplay.sdk.source.api.INewPlayerListener;

/**
 * Holds the listener for the cast player's events. One listener at a time: adding one replaces
 * the one before, and null removes it when the cast ends.
 */
public class PlayerListenerManager {
    private static final PlayerListenerManager INSTANCE = new PlayerListenerManager();

    private INewPlayerListener playerListener;

    private PlayerListenerManager() {
    }

    public static PlayerListenerManager getInstance() {
        return INSTANCE;
    }

    public void addPlayerListener(INewPlayerListener listener) {
        this.playerListener = listener;
    }
}
