package com.welsalio.videoplayer.listener;

/**
 * Playback actions a {@link com.welsalio.videoplayer.player.VideoView} reports through
 * {@link BaseVideoListener}.
 */
public interface OnVideoListener {
    void onPause();

    void onStart();

    /** A seek to {@code progress} ms. */
    void onSeekTo(long progress);

    /** A progress tick: the duration and the current position, both in ms. */
    void onProgress(int position, int progress);

    void onCompleted();

    /** A long press started (the player runs fast while it lasts). */
    void onLong();

    /** The long press ended. */
    void onLongUp();
}
