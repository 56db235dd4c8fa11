/*
 * Loads an hdl SDK reward video for the configured rewardVideoAdId and passes its callbacks to
 * RewardAdvertisement. The inherited rewarded flag is the state shared across callbacks:
 * onComplete sets it, and onClose hands its value to notifyClose. Whether onComplete comes before
 * the close therefore decides what reward state the listener sees.
 */
package com.welsalio.ad.advertisements.hdl;

import android.app.Activity;
import android.content.Context;

import com.hdl.sdk.api.reward.HdlRewardAd;
import com.hdl.sdk.api.reward.HdlRewardAdListener;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.RewardAdvertisement;

public class HdlRewardAdvertisement extends RewardAdvertisement {

    public HdlRewardAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }

    @Override
    public void startAd(AdInfo adInfo) {
        // No container is given; the video is loaded against the Activity alone, so the context
        // must be one.
        new HdlRewardAd().loadAd((Activity) adInfo.getContext(), config.rewardVideoAdId, new HdlRewardAdListener() {
            @Override
            public void onCached() {

            }

            @Override
            public void onLoaded() {
                notifyLoaded(adInfo.getListener());

            }

            @Override
            public void onShow() {
                notifyShow(adInfo.getListener());

            }

            @Override
            public void onClick() {
                notifyClick(adInfo.getListener());

            }

            @Override
            public void onClose() {
                // Passes rewarded, which is true once onComplete has set it.
                notifyClose(adInfo.getContext(), rewarded, adInfo.getListener());

            }

            // The reward string is not read, so granting depends on onComplete alone.
            @Override
            public void onReward(String s) {

            }

            @Override
            public void onComplete() {
                rewarded = true;

            }

            // This exposure callback is ignored; show is reported from onShow.
            @Override
            public void onExpose() {

            }

            @Override
            public void onError(int i, String s, String s1) {
                // Both SDK messages are joined into one labelled text.
                notifyFail(adInfo.getContext(), i, "错误1：" + s + ",错误2：" + s1, adInfo.getListener());

            }
        });
    }

    @Override
    public void destroy(Context context) {

    }
}
