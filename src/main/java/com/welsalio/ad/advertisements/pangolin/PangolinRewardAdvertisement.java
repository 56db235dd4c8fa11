/*
 * Requests a reward video from openadsdk for the configured rewardVideoAdId and plays it on
 * AdInfo's Activity once it is cached. RewardVideoLoadListener reports loaded as soon as the ad
 * object arrives, then attaches RewardVideoInteractionListener and shows the video from the cache
 * callback. The inherited rewarded flag is shared state: onVideoComplete and onRewardArrived set
 * it, and onAdClose passes it to notifyClose. A playback error is routed back through the load
 * listener's onError.
 */
package com.welsalio.ad.advertisements.pangolin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.RewardAdvertisement;

public class PangolinRewardAdvertisement extends RewardAdvertisement {

    public PangolinRewardAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }

    @Override
    public void startAd(AdInfo adInfo) {
        // AdInfo's context must be an Activity, because the cached video is shown on it by a cast.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(adInfo.getContext());
        //创建激励广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.rewardVideoAdId) //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求广告，缓存完成后展示

        mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, adInfo));
    }

    /**
     * No ad is stored on this class, so destroy has nothing to release.
     */
    @Override
    public void destroy(Context context) {

    }

    /**
     * Holds the owning advertisement and this request's AdInfo. The interaction listener reuses
     * both through this reference.
     */
    class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
        final PangolinRewardAdvertisement rewardAdvertisement;
        final AdInfo adInfo;

        RewardVideoLoadListener(PangolinRewardAdvertisement rewardAdvertisement, AdInfo adInfo) {
            this.rewardAdvertisement = rewardAdvertisement;
            this.adInfo = adInfo;
        }

        @Override
        public void onError(int code, String message) {
            rewardAdvertisement.notifyFail(adInfo.getContext(), code, message, adInfo.getListener());

        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            // Loaded is reported before caching; playback starts only in the cache callback that
            // carries the ad.
            rewardAdvertisement.notifyLoaded(adInfo.getListener());
        }

        @Override
        public void onRewardVideoCached() {

        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            //设置广告互动监听回调
            ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
            //在获取到广告后展示
            ad.showRewardVideoAd((Activity) adInfo.getContext());
        }

        class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
            final RewardVideoLoadListener loadListener;

            RewardVideoInteractionListener(RewardVideoLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onAdShow() {
                loadListener.rewardAdvertisement.notifyShow(loadListener.adInfo.getListener());
            }

            @Override
            public void onAdVideoBarClick() {
                loadListener.rewardAdvertisement.notifyClick(loadListener.adInfo.getListener());
            }

            @Override
            public void onAdClose() {
                // Passes rewarded as set by onVideoComplete or onRewardArrived, so the listener
                // learns at close whether the reward was earned.
                loadListener.rewardAdvertisement.notifyClose(loadListener.adInfo.getContext(), loadListener.rewardAdvertisement.rewarded, loadListener.adInfo.getListener());
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                // Finishing playback is enough to count as rewarded.
                loadListener.rewardAdvertisement.rewarded = true;
            }

            //视频中途播放失败回调
            @Override
            public void onVideoError() {
                // Playback errors reuse the load failure path, so the listener receives notifyFail
                // with code 403 and a fixed message.
                loadListener.onError(403, "视频播放失败");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                // Sets rewarded without reading any of its arguments.
                loadListener.rewardAdvertisement.rewarded = true;
            }

            @Override
            public void onSkippedVideo() {

            }
        }
    }
}
