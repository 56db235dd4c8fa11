// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.api.LelinkSourceSDK): this host has no cast
// receivers, so a browse finds none and there is never a remote session; the calls only keep state.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.IBrowseListener;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private IBrowseListener browseListener;
    private LelinkPlayerInfo playing;
    private boolean paused;
    private int position;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        this.browseListener = listener;
    }

    public void stopBrowse() {
    }

    public boolean isBrowseShowing() {
        return false;
    }

    public void dismissBrowserUI() {
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        playing = info;
        paused = false;
        position = 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void seekTo(int seconds) {
        position = seconds;
    }

    public void addVolume() {
    }

    public void subVolume() {
    }

    public void stopPlay() {
        playing = null;
    }

    public void unBindSdk() {
        playing = null;
        browseListener = null;
    }
}
