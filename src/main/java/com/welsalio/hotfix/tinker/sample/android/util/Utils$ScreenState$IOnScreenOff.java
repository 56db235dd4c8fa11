/*
 * Declares a single callback method, onScreenOff, taking no arguments and returning nothing.
 */
package com.welsalio.hotfix.tinker.sample.android.util;

public interface Utils$ScreenState$IOnScreenOff {
    void onScreenOff();
}
