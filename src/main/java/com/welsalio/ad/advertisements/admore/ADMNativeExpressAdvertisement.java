/*
 * Loads a native express ad through the ad SDK, places the returned view into the AdInfo
 * container, and relays load, show, click and close events to the base-class notify methods. Like
 * the banner, startAd first waits for the container to have a width when the info's width is zero,
 * saves the measured size on the info, then loads. Close is reported with rewarded false.
 */
package com.welsalio.ad.advertisements.admore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cat.sdk.ad.ADMParams;
import com.cat.sdk.ad.ADNativeExpressAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.ExpressAdvertisement;

public class ADMNativeExpressAdvertisement extends ExpressAdvertisement {

    public ADMNativeExpressAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }

    private void loadNativeExpress(AdInfo info){
        // The params carry only the infoAdId slot; the size saved on the info is not passed to the
        // SDK here.
        ADMParams adParams = new ADMParams.Builder()
                .slotId(config.infoAdId)
                .build();
        ADNativeExpressAd ad = new ADNativeExpressAd((Activity) info.getContext(), adParams, new ADNativeExpressAd.NativeExpressAdListener() {
            @Override
            public void onADLoadStart() {

            }

            @Override
            public void onADLoadSuccess(String s) {
                ADMNativeExpressAdvertisement.this.notifyLoaded(info.getListener());
            }

            @Override
            public void onADLoadedFail(int i, String s) {
                ADMNativeExpressAdvertisement.this.notifyFail(info.getContext(),i,s,info.getListener());
            }

            @Override
            public void onADShow() {
                ADMNativeExpressAdvertisement.this.notifyShow(info.getListener());
            }

            @Override
            public void onADClick() {
                ADMNativeExpressAdvertisement.this.notifyClick(info.getListener());
            }

            @Override
            public void onADClose() {
                ADMNativeExpressAdvertisement.this.notifyClose(info.getContext(),false,info.getListener());
            }

            @Override
            public void onGetAdView(View adView) {
                // The container must be a FrameLayout. Any earlier children, such as a view from a
                // previous load into the same container, are removed so that only the newest ad
                // view remains.
                FrameLayout container = (FrameLayout) info.getContainer();
                if(container.getChildCount() > 0){
                    container.removeAllViews();
                }
                container.addView(adView);
            }
        });
        ad.loadAD();
    }

    @Override
    public void startAd(AdInfo info) {
        if (info.getWidth() == 0) {
            waitForContainerSize(info.getContainer(), new OnContainerSizeListener() {
                @Override
                public void onSize(int width, int height) {
                    // Width and height are stored on the info, so a later startAd with the same
                    // info skips the wait.
                    info.setWidth(width);
                    info.setHeight(height);
                    loadNativeExpress(info);
                }
            });
        }else {
            loadNativeExpress(info);
        }
    }



    @Override
    public void destroy(Context context) {

    }
}
