package com.welsalio.ad.activitys;

import android.view.View;

import bxhd.ClassInitHelper;

/**
 * Click handler bound to one feedback activity. Its onClick is final.
 */
public final class FeedbackCloseListener implements View.OnClickListener{

    public final AdFeedbackActivity activity;

    static {
        ClassInitHelper.classes6Init0(12);
    }

    public FeedbackCloseListener(AdFeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onExitClick(v);
    }
}
