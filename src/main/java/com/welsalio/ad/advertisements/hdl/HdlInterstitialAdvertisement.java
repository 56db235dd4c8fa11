/*
 * Loads an hdl SDK interstitial ad for the configured insertAdId and maps its callbacks onto
 * InteractionAdvertisement's notify methods. No container is passed; the SDK receives only the
 * Activity. Loading is reported when the ad opens, not when it is cached.
 */
package com.welsalio.ad.advertisements.hdl;

import android.app.Activity;
import android.content.Context;

import com.hdl.sdk.api.interstitial.HdlInterstitialAd;
import com.hdl.sdk.api.interstitial.HdlInterstitialAdListener;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.InteractionAdvertisement;

public class HdlInterstitialAdvertisement extends InteractionAdvertisement {
    public HdlInterstitialAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }

    @Override
    public void startAd(AdInfo adInfo) {
        HdlInterstitialAd hdlInterstitialAd=new HdlInterstitialAd();
        // AdInfo's context must be an Activity for this cast to succeed.
        hdlInterstitialAd.loadAd((Activity) adInfo.getContext(), config.insertAdId, new HdlInterstitialAdListener() {
            // Caching is ignored here; notifyLoaded waits for onOpen instead.
            @Override
            public void onCached() {

            }

            @Override
            public void onOpen() {
                notifyLoaded(adInfo.getListener());

            }

            @Override
            public void onExposure() {
                notifyShow(adInfo.getListener());

            }

            @Override
            public void onClick() {
                notifyClick(adInfo.getListener());

            }

            @Override
            public void onClose() {
                // The close always passes true as its second argument.
                notifyClose(adInfo.getContext(), true, adInfo.getListener());

            }

            @Override
            public void onError(int i, String s, String s1) {
                // Both SDK messages are merged into one labelled string for the failure listener.
                notifyFail(adInfo.getContext(), i, "错误1：" + s + ",错误2：" + s1, adInfo.getListener());

            }
        });
    }

    @Override
    public void destroy(Context context) {

    }
}
