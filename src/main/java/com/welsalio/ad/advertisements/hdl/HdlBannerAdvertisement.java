/*
 * Connects the hdl SDK banner ad to the app's BannerAdvertisement flow. startAd asks the SDK to
 * load a banner into the caller's container using the configured nativeId. Each SDK callback is
 * passed to the matching inherited notify method, along with the listener from the same AdInfo.
 */
package com.welsalio.ad.advertisements.hdl;

import android.app.Activity;
import android.content.Context;

import com.hdl.sdk.api.banner.HdlBannerAd;
import com.hdl.sdk.api.banner.HdlBannerAdListener;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.BannerAdvertisement;

public class HdlBannerAdvertisement extends BannerAdvertisement {
    public HdlBannerAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }

    @Override
    public void startAd(AdInfo adInfo) {
        // The context is cast to Activity. AdInfo must therefore carry an Activity, or the cast
        // throws ClassCastException before any load starts.
        new HdlBannerAd().loadAd((Activity) adInfo.getContext(), adInfo.getContainer(), config.nativeId, new HdlBannerAdListener() {
            @Override
            public void onReceive() {
                notifyLoaded(adInfo.getListener());

            }

            @Override
            public void onExposure() {
                notifyShow(adInfo.getListener());

            }

            @Override
            public void onClicked() {
                notifyClick(adInfo.getListener());

            }

            @Override
            public void onClosed() {
                // The close always passes true here. The reward ads pass their rewarded flag in
                // this position instead.
                notifyClose(adInfo.getContext(), true, adInfo.getListener());

            }

            @Override
            public void onError(int i, String s, String s1) {
                // The SDK's two message strings are joined into one text, each behind a fixed
                // label, so the listener receives both.
                notifyFail(adInfo.getContext(), i, "错误1：" + s + ",错误2：" + s1, adInfo.getListener());

            }
        });
    }

    @Override
    public void destroy(Context context) {

    }
}
