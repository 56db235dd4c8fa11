package com.welsalio.ad.activitys;

import android.view.View;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.VIP;

/**
 * Receives the VIP result for the reward screen and keeps the activity for its handlers.
 */
class RewardVipCallback extends ResultCallback<VIP> {

    final RewardActivity activity;

    static {
        ClassInitHelper.classes6Init0(3);
    }

    RewardVipCallback(RewardActivity a){
        activity = a;
    }

    /**
     * A VIP device shows its remaining time counting down; any other answer hides it. vip_time is
     * the remaining VIP time in seconds.
     */
    @Override
    public void success(VIP vip) {
        boolean isVip = vip != null && vip.is_vip == 1;
        AppConfig.loggedIn = isVip;
        activity.findViewById(R.id.vip_icon).setSelected(isVip);
        activity.findViewById(R.id.time_view).setVisibility(isVip ? View.VISIBLE : View.GONE);
        // A running countdown stops at its next tick once seconds is 0.
        activity.seconds = isVip ? vip.vip_time : 0;
        if (isVip) {
            activity.startTimer();
        }
    }

    @Override
    public void error(String msg) {
        activity.findViewById(R.id.vip_icon).setSelected(false);
        activity.findViewById(R.id.time_view).setVisibility(View.GONE);
        activity.seconds = 0;
    }
}
