/*
 * Loads an hdl SDK splash ad into the caller's container with the configured splashAdId. Its load,
 * exposure, click, close and error callbacks are relayed to SplashAdvertisement's notify methods
 * using that AdInfo's listener.
 */
package com.welsalio.ad.advertisements.hdl;

import android.app.Activity;
import android.content.Context;

import com.hdl.sdk.api.splash.HdlSplashAd;
import com.hdl.sdk.api.splash.HdlSplashAdListener;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.SplashAdvertisement;

public class HdlSplashAdvertisement extends SplashAdvertisement {
    public HdlSplashAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }

    @Override
    public void startAd(AdInfo adInfo) {
        // The cast requires AdInfo's context to be an Activity.
        new HdlSplashAd().loadAd((Activity) adInfo.getContext(), adInfo.getContainer(), config.splashAdId, new HdlSplashAdListener() {
            @Override
            public void onLoaded() {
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
                // The close always passes true as the second argument.
                notifyClose(adInfo.getContext(), true, adInfo.getListener());

            }

            @Override
            public void onError(int i, String s, String s1) {
                // Both SDK messages are merged into one labelled string.
                notifyFail(adInfo.getContext(), i, "错误1：" + s + ",错误2：" + s1, adInfo.getListener());

            }
        });
    }

    @Override
    public void destroy(Context context) {

    }
}
