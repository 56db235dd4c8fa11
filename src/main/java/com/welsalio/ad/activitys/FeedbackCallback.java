/*
 * Reports, as a toast on the feedback activity, the result of sending the feedback text after a
 * rewarded video.
 */
package com.welsalio.ad.activitys;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;

/**
 * Holds the feedback activity so the success and error handlers can reach it.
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
    public void success(String msg) {
        es.dmoral.toasty.Toasty.success(activity, "反馈已提交").show();
    }

    @Override
    public void error(String msg) {
        // A null server message falls back to a generic failure text; any other message is shown
        // as given.
        es.dmoral.toasty.Toasty.error(activity, msg == null ? "反馈提交失败" : msg).show();
    }
}
