package com.welsalio.ad.activitys;

import android.view.MotionEvent;
import android.view.View;

import bxhd.ClassInitHelper;

/**
 * Keeps the feedback activity so the onTouch handler can act on it.
 */
class FeedbackTouchListener implements View.OnTouchListener{
    final AdFeedbackActivity activity;

    static {
        ClassInitHelper.classes6Init0(16);
    }

    FeedbackTouchListener(AdFeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    /**
     * A touch on the page gives it focus, so its input fields take the keyboard; the touch itself
     * goes on to the page.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !v.hasFocus()) {
            v.requestFocus();
        }
        return false;
    }
}
