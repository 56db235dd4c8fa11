/*
 * Fetches a GDT splash ad, shows it straight in the request's container, and forwards its
 * callbacks to the base class. Preloading is refused at once, because the SDK call used here both
 * fetches and displays.
 */
package com.welsalio.ad.advertisements.tencent.gdt;

import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.SplashAdvertisement;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashAd extends SplashAdvertisement {

    public GdtSplashAd(boolean adConfigFlag, AdConfig.AdKey conf) {
        super(adConfigFlag, conf);
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo adInfo) {
        // A PRELOAD request fails right away with code 500 and a fixed message, without any SDK
        // call.
        if (adInfo.getAdLoadType() == AdInfo.AdLoadType.PRELOAD) {
            notifyFail(adInfo.getContext(), 500, "不支持预加载", adInfo.getListener());
            return;
        }

        SplashAD splashAD = new SplashAD(adInfo.getContext(), config.splashAdId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // Dismissal reports false as the close flag, the same as the Pangolin splash
                // close.
                notifyClose(adInfo.getContext(), false, adInfo.getListener());
            }

            @Override
            public void onNoAD(AdError adError) {
                notifyFail(adInfo.getContext(), adError.getErrorCode(), adError.getErrorMsg(), adInfo.getListener());
            }

            @Override
            public void onADPresent() {

                // Loaded is reported only when the ad is presented, because fetching and showing
                // happen in one step. Exposure then reports the show.
                notifyLoaded(adInfo.getListener());
            }

            @Override
            public void onADClicked() {
                notifyClick(adInfo.getListener());
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {
                notifyShow(adInfo.getListener());
            }

            @Override
            public void onADLoaded(long l) {
            }
        });
        //拉取广告并在容器中展示
        splashAD.fetchAndShowIn(adInfo.getContainer());
    }

}
