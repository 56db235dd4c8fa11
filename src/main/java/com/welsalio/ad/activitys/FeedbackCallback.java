package com.welsalio.ad.activitys;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;

/**
 * Holds the feedback activity so the native success and error handlers can reach it.
 */
class FeedbackCallback extends ResultCallback<String> {

    final AdFeedbackActivity activity;

    static {
        ClassInitHelper.classes6Init0(18);
    }

    FeedbackCallback(AdFeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public native void success(String msg);

    @Override
    public native void error(String msg);
}
