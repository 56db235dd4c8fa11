/*
 * Requests a full-screen video ad from openadsdk for the configured insertAdId and shows it as
 * soon as its media is cached. Results arrive at FullScreenVideoLoadListener. The cache callback
 * that carries the ad attaches FullScreenVideoInteractionListener and shows the ad on AdInfo's
 * context as an Activity. Both loaded and show are reported from onAdShow, so an ad that loads but
 * never reaches the screen produces no loaded event.
 */
package com.welsalio.ad.advertisements.pangolin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.InteractionAdvertisement;

public class PangolinInterstitialAdvertisement extends InteractionAdvertisement {

    public PangolinInterstitialAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }

    @Override
    public void startAd(AdInfo adInfo) {
        // The same context is later cast to Activity to show the ad, so it must be an Activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(adInfo.getContext());
        //创建插全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.insertAdId) //广告位id
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(this, adInfo));
    }

    /**
     * No ad reference is kept on this class, so there is nothing here to release.
     */
    @Override
    public void destroy(Context context) {

    }

    /**
     * Binds one request's AdInfo to the callbacks, so the ad is shown on that context and reported
     * to that listener.
     */
    class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
        final PangolinInterstitialAdvertisement interstitialAdvertisement;
        final AdInfo adInfo;

        FullScreenVideoLoadListener(PangolinInterstitialAdvertisement interstitialAdvertisement, AdInfo adInfo) {
            this.interstitialAdvertisement = interstitialAdvertisement;
            this.adInfo = adInfo;
        }

        @Override
        public void onError(int code, String message) {
            interstitialAdvertisement.notifyFail(adInfo.getContext(), code, message, adInfo.getListener());
        }

        /**
         * The load callback is left empty; showing waits for the cache callback that carries the
         * ad.
         */
        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        }

        /**
         * This cache callback receives no ad object, so nothing can be shown from it.
         */
        @Override
        public void onFullScreenVideoCached() {

        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            //设置广告互动监听回调
            ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this));
            //展示广告，并传入广告展示的场景
            ad.showFullScreenVideoAd((Activity) adInfo.getContext(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            final FullScreenVideoLoadListener loadListener;

            FullScreenVideoInteractionListener(FullScreenVideoLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onAdShow() {
                // Both notifications are sent here in this order, because no earlier callback
                // reports loading.
                loadListener.interstitialAdvertisement.notifyLoaded(loadListener.adInfo.getListener());
                loadListener.interstitialAdvertisement.notifyShow(loadListener.adInfo.getListener());
            }

            @Override
            public void onAdVideoBarClick() {
                // A click on the video bar is the only click this ad reports.
                loadListener.interstitialAdvertisement.notifyClick(loadListener.adInfo.getListener());
            }

            @Override
            public void onAdClose() {
                // The close passes false as its second argument.
                loadListener.interstitialAdvertisement.notifyClose(loadListener.adInfo.getContext(), false, loadListener.adInfo.getListener());


            }

            @Override
            public void onVideoComplete() {
                // The close follows in onAdClose when the user closes the ad.
            }

            /**
             * Skipping reports nothing on its own.
             */
            @Override
            public void onSkippedVideo() {

            }
        }
    }
}
