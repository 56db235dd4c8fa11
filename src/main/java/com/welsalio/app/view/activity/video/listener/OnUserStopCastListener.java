package com.welsalio.app.view.activity.video.listener;

/**
 * Called when the user stops casting from the cast controller.
 */
public interface OnUserStopCastListener {
    void onStopCast();
}
