/*
 * Shows a full-screen splash ad through the ad SDK inside the AdInfo container and relays its
 * events to the base-class notify methods. Preload requests are refused through the fail path
 * before any SDK object is built. The SDK object is kept in a field so destroy can release it;
 * each startAd replaces it, so destroy acts only on the latest one.
 */
package com.welsalio.ad.advertisements.admore;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.cat.sdk.ad.ADMParams;
import com.cat.sdk.ad.ADSplashAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.SplashAdvertisement;
import com.welsalio.app.utlis.DeviceDataUtils;

public class ADMSplashAdvertisement extends SplashAdvertisement {
    private ADSplashAd splashAd;

    public ADMSplashAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }

    @Override
    public void startAd(AdInfo info) {
        if(info.getAdLoadType() == AdInfo.AdLoadType.PRELOAD){
            // Code 500 and the fixed message go through notifyFail, so a listener sees an ordinary
            // load error, and splashAd stays as it was: null if nothing loaded before.
            notifyFail(info.getContext(),500,"不支持预加载",info.getListener());
            return;
        }
        // The size comes from the screen dimensions, not the container. The container must be a
        // FrameLayout and the context an Activity.
        ADMParams adParams = new ADMParams.Builder()
                .slotId(config.splashAdId)
                .fetchAdTimeOut(10000)
                .width(DeviceDataUtils.getScreenWidth(info.getContext()))
                .height(DeviceDataUtils.getScreenHeight(info.getContext()))
                .layout((FrameLayout) info.getContainer())
                .build();

        splashAd = new ADSplashAd((Activity) info.getContext()
                , adParams
                , new ADSplashAd.ADSplashAdListener() {
            @Override
            public void onADLoadSuccess(String s) {
                ADMSplashAdvertisement.this.notifyLoaded(info.getListener());
            }

            @Override
            public void onADLoadedFail(int i, String s) {
                // The message gets a class-name prefix, e.g.
                // "com.welsalio.ad.advertisements.admore.ADMSplashAdvertisement--->" plus the SDK
                // text, so the failing source is visible.
                ADMSplashAdvertisement.this.notifyFail(info.getContext(),i,className+"--->"+s,info.getListener());
            }

            @Override
            public void onADShow() {
                ADMSplashAdvertisement.this.notifyShow(info.getListener());
            }

            @Override
            public void onADClick() {
                ADMSplashAdvertisement.this.notifyClick(info.getListener());
            }

            @Override
            public void onADClose() {
                ADMSplashAdvertisement.this.notifyClose(info.getContext(),false,info.getListener());
            }
        });
        splashAd.loadAD();
    }

    @Override
    public void destroy(Context context) {
        // splashAd stays null until a non-preload startAd runs.
        if(splashAd != null){
            splashAd.destroy();
        }
    }
}
