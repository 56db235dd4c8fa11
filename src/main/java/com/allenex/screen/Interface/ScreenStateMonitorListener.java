package com.allenex.screen.Interface;

/**
 * Kept by ScreenSDK for the screen that watches the cast: told on the main thread when an action
 * on the device fails.
 */
public interface ScreenStateMonitorListener {
    void onFailure(String message);
}
