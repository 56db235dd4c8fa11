/*
 * Loads a rewarded video through the ad SDK and relays its events to the base-class notify
 * methods. The inherited rewarded flag links playback to the close event: either the reward
 * callback or the play-complete callback sets it, and onADClose passes its current value on.
 */
package com.welsalio.ad.advertisements.admore;

import android.app.Activity;
import android.content.Context;

import com.cat.sdk.ad.ADMParams;
import com.cat.sdk.ad.ADRewardVideoAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.RewardAdvertisement;

public class ADMRewardAdvertisement extends RewardAdvertisement {

    public ADMRewardAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);

    }

    @Override
    public void startAd(AdInfo info) {
        // Only the rewardVideoAdId slot is set, and the context must be an Activity for the cast
        // below.
        ADMParams adParams = new ADMParams.Builder()
                .slotId(config.rewardVideoAdId)
                .build();
        ADRewardVideoAd ad = new ADRewardVideoAd((Activity) info.getContext(), adParams, new ADRewardVideoAd.ADRewardListener() {
            @Override
            public void onADLoadStart() {

            }

            @Override
            public void onADLoadSuccess(String s) {
                ADMRewardAdvertisement.this.notifyLoaded(info.getListener());
            }

            @Override
            public void onADLoadedFail(int i, String s) {
                ADMRewardAdvertisement.this.notifyFail(info.getContext(),i,s,info.getListener());
            }

            @Override
            public void onADShow() {
                ADMRewardAdvertisement.this.notifyShow(info.getListener());
            }

            @Override
            public void onADClick() {
                ADMRewardAdvertisement.this.notifyClick(info.getListener());
            }

            @Override
            public void onADClose() {
                ADMRewardAdvertisement.this.notifyClose(info.getContext(),rewarded,info.getListener());
            }

            @Override
            public void onADReward() {
                // Nothing in startAd resets the flag, so once it is true it stays true for later
                // loads on the same instance.
                rewarded = true;
            }

            @Override
            public void onADVideoPlayComplete() {
                rewarded = true;
            }
        });
        ad.loadAD();
    }

    @Override
    public void destroy(Context context) {
    }
}
