package com.welsalio.ad.activitys;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.VIP;

/**
 * Receives the VIP result for the reward screen and keeps the activity for its native handlers.
 */
class RewardVipCallback extends ResultCallback<VIP> {

    final RewardActivity activity;

    static {
        ClassInitHelper.classes6Init0(3);
    }

    RewardVipCallback(RewardActivity a){
        activity = a;
    }

    @Override
    public native void success(VIP vip);

    @Override
    public native void error(String msg);
}
