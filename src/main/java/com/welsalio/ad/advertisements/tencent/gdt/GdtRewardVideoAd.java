/*
 * Loads a GDT reward video, shows it as soon as it loads, and reports the outcome to the base
 * class. When the video finishes it sets the inherited rewarded flag, and the close event passes
 * that flag on.
 */
package com.welsalio.ad.advertisements.tencent.gdt;

import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.RewardAdvertisement;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GdtRewardVideoAd extends RewardAdvertisement {

    public GdtRewardVideoAd(boolean adConfigFlag, AdConfig.AdKey conf) {
        super(adConfigFlag, conf);
    }

    /**
     * No ad object is kept in a field, so there is nothing to release here.
     */
    @Override
    public void destroy(Context context) {

    }


    @Override
    public void startAd(AdInfo adInfo) {
        // The one-element array lets the anonymous listener reach the ad object, which doesn't
        // exist yet while the listener is being built. The array is filled before loadAD starts
        // the request.
        final RewardVideoAD[] holder = new RewardVideoAD[1];
        RewardVideoAD rewardVideoAD = new RewardVideoAD(adInfo.getContext(), config.rewardVideoAdId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                notifyLoaded(adInfo.getListener());
                holder[0].showAD();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                notifyShow(adInfo.getListener());
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {
                notifyClick(adInfo.getListener());
            }

            @Override
            public void onVideoComplete() {
                // In this class rewarded is set only here, on video completion. onReward leaves it
                // unchanged.
                rewarded = true;
            }

            @Override
            public void onADClose() {
                // The close passes the current rewarded value. If the video never completed, that
                // is whatever value the flag already held.
                notifyClose(adInfo.getContext(), rewarded, adInfo.getListener());
            }

            @Override
            public void onError(AdError adError) {
                notifyFail(adInfo.getContext(), adError.getErrorCode(), adError.getErrorMsg(), adInfo.getListener());
            }
        });
        holder[0] = rewardVideoAD;
        rewardVideoAD.loadAD();
    }


}
