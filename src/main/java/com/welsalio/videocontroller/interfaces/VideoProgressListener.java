package com.welsalio.videocontroller.interfaces;

/**
 * Told of the progress and the user's play, pause and seek actions, through
 * {@link com.welsalio.videocontroller.VideoProgressListeners}.
 */
public interface VideoProgressListener {
    void progress(int progress, int duration);

    void play();

    void pause();

    /** A tap on the progress bar, to {@code progress} ms. */
    void clickProgressBar(long progress);

    /** A drag of the progress bar ended at {@code progress} ms. */
    void slideEnd(long progress);
}
