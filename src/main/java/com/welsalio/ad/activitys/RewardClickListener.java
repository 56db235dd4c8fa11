package com.welsalio.ad.activitys;

import android.view.View;

import bxhd.ClassInitHelper;

/**
 * Click handler for the reward screen. The activity is fixed at construction for its
 * onClick.
 */
public final class RewardClickListener implements View.OnClickListener{
    public final RewardActivity activity;

    static {
        ClassInitHelper.classes6Init0(5);
    }

    public RewardClickListener(RewardActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onRewardClick(v);
    }
}
