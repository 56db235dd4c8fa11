package com.welsalio.app.audio;

/**
 * State reported when the speaker or the microphone opens or closes.
 */
public enum AudioState {
    START,
    STOP
}
