/*
 * Requests a full-screen splash ad from the TTAdSdk and turns its callbacks into the base class's
 * notify events. startAd builds an AdSlot sized to the screen and hands it to a
 * PangolinSplashLoadListener, which reports load and render results. Once rendering succeeds, a
 * preload parks the view in AdViewCache and a direct load shows it at once in the request's
 * container. A nested interaction listener then forwards clicks, shows and closes. Both listeners
 * hold the AdInfo of the request that created them, so each load routes its events to that
 * request's listener.
 */
package com.welsalio.ad.advertisements.pangolin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdViewCache;
import com.welsalio.ad.advertisements.SplashAdvertisement;
import com.welsalio.app.utlis.DeviceDataUtils;

public class PangolinSplashAd extends SplashAdvertisement {

    public PangolinSplashAd(boolean adConfigFlag, AdConfig.AdKey conf) {
        super(adConfigFlag, conf);
    }

    /**
     * This class keeps no fields, so there is nothing to release here; the SDK objects live only
     * inside the listeners.
     */
    @Override
    public void destroy(Context context) {

    }


    @Override
    public void startAd(AdInfo adInfo) {
        TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(adInfo.getContext());
        int width = DeviceDataUtils.getScreenWidth(adInfo.getContext());
        int height = DeviceDataUtils.getScreenHeight(adInfo.getContext());
        // The screen size in pixels serves as both the express view size and the image size.
        // PRELOAD maps to TTAdLoadType.PRELOAD and any other load type maps to LOAD. The last
        // argument, 5000, is the load timeout handed to the SDK.
        tTAdNative.loadSplashAd((new AdSlot.Builder()).setCodeId(config.splashAdId).setExpressViewAcceptedSize((float) width, (float) height).setImageAcceptedSize(width, height).setAdLoadType(adInfo.getAdLoadType() == AdInfo.AdLoadType.PRELOAD ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD).build(), new PangolinSplashLoadListener(this, adInfo), 5000);
    }

    class PangolinSplashLoadListener implements TTAdNative.CSJSplashAdListener {

        /**
         * The ad that started the load; the listeners call its notify methods so that events reach
         * the base class.
         */
        final PangolinSplashAd conf;
        final AdInfo adInfo;

        PangolinSplashLoadListener(PangolinSplashAd ad, AdInfo adInfo) {
            this.conf = ad;
            this.adInfo = adInfo;

        }

        @Override
        public void onSplashLoadFail(CSJAdError csjAdError) {
            // Load failure and render failure both end in notifyFail, carrying the SDK's own code
            // and message.
            conf.notifyFail(adInfo.getContext(), csjAdError.getCode(), csjAdError.getMsg(),adInfo.getListener());
        }

        @Override
        public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            // Success here only means the ad was fetched; it must still render before anything is
            // shown or cached.
            conf.notifyLoaded(adInfo.getListener());
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
            conf.notifyFail(adInfo.getContext(), csjAdError.getCode(), csjAdError.getMsg(), adInfo.getListener());
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            // Without an ad object there is no view to show or cache, so the request ends here
            // with no further event.
            if (csjSplashAd == null) {
                return;
            }
            //显示开屏广告
            if (adInfo.getAdLoadType() == AdInfo.AdLoadType.PRELOAD) {
                // A preload keeps the rendered view in AdViewCache instead of attaching it, which
                // leaves display to whoever takes it from the cache.
                AdViewCache.addView(csjSplashAd.getSplashView());
            } else {
                csjSplashAd.showSplashView(adInfo.getContainer());
            }

            // The interaction listener is attached in both branches, so show, click and close
            // events reach the request whether the view was cached or shown.
            csjSplashAd.setSplashAdListener(new PangolinSplashInteractionListener(this));//交互监听
        }

        class PangolinSplashInteractionListener implements CSJSplashAd.SplashAdListener {
            final PangolinSplashLoadListener loadListener;

            PangolinSplashInteractionListener(PangolinSplashLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                loadListener.conf.notifyClick(loadListener.adInfo.getListener());
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                // Every splash close reports false as the close flag, whatever close type the SDK
                // passes in i.
                loadListener.conf.notifyClose(loadListener.adInfo.getContext(), false, loadListener.adInfo.getListener());
            }

            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                loadListener.conf.notifyShow(loadListener.adInfo.getListener());
            }
        }


    }


}
