/*
 * Forwards a tap to the feedback activity's reward-video request, together with the loader it was
 * built with.
 */
package com.welsalio.ad.activitys;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.global.utils.BaseLoader;

public final class FeedbackAdClickListener implements View.OnClickListener{
           public final AdFeedbackActivity activity;
           public final BaseLoader loader;

           static {
               ClassInitHelper.classes6Init0(6);
           }

           public FeedbackAdClickListener(AdFeedbackActivity a,BaseLoader loader){
               this.activity = a;
               this.loader = loader;
           }

            @Override
            public final void onClick(View v) {
                // Every tap passes the same loader, which the activity shows and its ad listener
                // later dismisses.
                activity.onRewardAdClick(loader, v);
            }
}
