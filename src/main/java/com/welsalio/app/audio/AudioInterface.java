package com.welsalio.app.audio;

/**
 * Microphone and speaker ("horn") control of a voice session.
 */
public interface AudioInterface {
    void hornOpen();

    void hornShutdown();

    /**
     * Plays one PCM buffer.
     */
    void write(byte[] mPcmData);

    void microphoneOpen();

    void microphoneShutdown();

    void release();
}
