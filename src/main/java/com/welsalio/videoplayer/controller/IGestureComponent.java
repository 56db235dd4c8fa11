package com.welsalio.videoplayer.controller;

/**
 * A component that shows what a slide gesture on {@link GestureVideoController} changes.
 */
public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    /** A horizontal slide: the target position, the current position and the duration in ms. */
    void onPositionChange(int slidePosition, int currentPosition, int duration);

    /** A slide on the left half: the window brightness in percent. */
    void onBrightnessChange(int percent);

    /** A slide on the right half: the music volume in percent. */
    void onVolumeChange(int percent);
}
