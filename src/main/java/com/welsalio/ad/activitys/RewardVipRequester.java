package com.welsalio.ad.activitys;

import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.utlis.DeviceDataUtils;

/**
 * Asks the server to add VIP (ad-free) time for this device after a reward video, then refreshes
 * the reward screen's VIP state whatever the answer, so the screen follows the server.
 */
class RewardVipRequester {
    private final RewardActivity activity;

    RewardVipRequester(RewardActivity activity) {
        this.activity = activity;
    }

    void request() {
        RetrofitClientFactory.create(UserNetWorkService.class)
                .computeAd(DeviceDataUtils.getDeviceId(activity))
                .enqueue(new RewardVipRequestCallback(this));
    }

    void onGranted() {
        activity.requestVIPInfo();
    }

    void onFailed() {
        es.dmoral.toasty.Toasty.error(activity, "奖励领取失败，请稍后重试").show();
        activity.requestVIPInfo();
    }
}
