package com.welsalio.videoplayer.player;

/**
 * Lets a {@link VideoView} save the play position of a url and resume from it later.
 */
public abstract class ProgressManager {

    /** Called when playback is paused, released or completes (with 0). */
    public abstract void saveProgress(String url, long progress);

    /** The saved position in ms, or 0 to start from the beginning. */
    public abstract long getSavedProgress(String url);
}
