package com.welsalio.ad.activitys;

import android.view.MotionEvent;
import android.view.View;

import bxhd.ClassInitHelper;

/**
 * Keeps the feedback activity so the native onTouch handler can act on it.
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
    public native boolean onTouch(View v, MotionEvent event);
}
