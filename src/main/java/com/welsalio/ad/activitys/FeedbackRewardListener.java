package com.welsalio.ad.activitys;

import android.view.View;

import bxhd.ClassInitHelper;

/**
 * Click handler that keeps its feedback activity in a final field for onClick.
 */
public final class FeedbackRewardListener implements View.OnClickListener{
       public final AdFeedbackActivity activity;

       static {
           ClassInitHelper.classes6Init0(10);
       }

       public FeedbackRewardListener(AdFeedbackActivity activity){
           this.activity = activity;
       }

        @Override
        public final void onClick(View v) {
            activity.onContinueClick(v);
        }
}
