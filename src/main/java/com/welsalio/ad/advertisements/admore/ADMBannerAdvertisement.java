/*
 * Loads a banner through the ad SDK into the AdInfo container and relays SDK events to the
 * base-class notify methods, which skip a null listener. startAd needs a size first. When the
 * info's width is zero, it waits for the container to be laid out, stores the measured size on the
 * info, then loads; otherwise it loads at once. The container reaches the SDK through the params,
 * and the ad-view callback does nothing.
 */
package com.welsalio.ad.advertisements.admore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cat.sdk.ad.ADBannerAd;
import com.cat.sdk.ad.ADMParams;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.BannerAdvertisement;

public class ADMBannerAdvertisement extends BannerAdvertisement {

    public ADMBannerAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }

    private  void loadBanner(AdInfo info){
        // The slot id comes from config.nativeId. The container must be a FrameLayout and the
        // context an Activity, or the casts here and below throw ClassCastException.
        ADMParams adParams = new ADMParams.Builder()
                .slotId(config.nativeId)
                .layout((FrameLayout) info.getContainer())
                .width(info.getWidth())
                .height(info.getHeight())
                .build();
        ADBannerAd ad = new ADBannerAd((Activity) info.getContext(), adParams, new ADBannerAd.ADBannerAdListener() {
            @Override
            public void onADLoadStart() {

            }

            @Override
            public void onADLoadSuccess(String s) {
                ADMBannerAdvertisement.this.notifyLoaded(info.getListener());
            }

            @Override
            public void onADLoadedFail(int i, String s) {
                // notifyFail logs the SDK code and message as a warning, then wraps them in
                // AdError2 with the code turned into a string, so code 3 becomes "3".
                ADMBannerAdvertisement.this.notifyFail(info.getContext(),i,s,info.getListener());
            }

            @Override
            public void onADShow() {
                ADMBannerAdvertisement.this.notifyShow(info.getListener());
            }

            @Override
            public void onADClick() {
                ADMBannerAdvertisement.this.notifyClick(info.getListener());
            }

            @Override
            public void onADClose() {
                // Closing a banner is reported with rewarded set to true.
                ADMBannerAdvertisement.this.notifyClose(info.getContext(),true,info.getListener());
            }

            @Override
            public void onGetAdView(View adView) {

            }
        });
        ad.loadAD();
    }

    @Override
    public void startAd(AdInfo info) {
        // Only a width of exactly zero triggers the wait, so any other value, such as 320, loads
        // immediately with the stored size.
        if(info.getWidth() == 0) {
            waitForContainerSize(info.getContainer(), new OnContainerSizeListener() {
                @Override
                public void onSize(int width, int height) {
                    // The measured size is written back to the info before loading because
                    // loadBanner reads width and height from it.
                    info.setWidth(width);
                    info.setHeight(height);
                    loadBanner(info);
                }
            });
        }else {
            loadBanner(info);
        }
    }

    @Override
    public void destroy(Context context) {

    }
}
