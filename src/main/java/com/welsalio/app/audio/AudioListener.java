package com.welsalio.app.audio;

/**
 * Events of AudioUtils: each recorded PCM buffer, and the speaker and microphone state changes.
 */
public interface AudioListener {
    void read(byte[] data);

    void hornState(AudioState state);

    void microphoneState(AudioState state);
}
