/*
 * Single-method callback for a screen-off event, usable as a lambda target.
 */
package com.miderel.util;

/**
 * screen callback
 *
 */
public interface Utils$ScreenState$IOnScreenOff {
    void onScreenOff();
}
