package com.allenex.screen.Interface;

/**
 * Kept by ScreenSDK for the screen that watches the cast; nothing calls it yet.
 */
public interface ScreenStateMonitorListener {
}
