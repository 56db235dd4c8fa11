/*
 * Requests an interstitial through the ad SDK on each startAd call and relays load, show, click
 * and close events to the base-class notify methods, which skip a null listener. No container or
 * size is needed: the params carry only the insertAdId slot and a fetch timeout. The context must
 * be an Activity for the cast to succeed.
 */
package com.welsalio.ad.advertisements.admore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cat.sdk.ad.ADInteractionAd;
import com.cat.sdk.ad.ADMParams;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.InteractionAdvertisement;

public class ADMInteractionAdvertisement extends InteractionAdvertisement {

    public ADMInteractionAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }


    @Override
    public void startAd(AdInfo info) {
        // The timeout value 10000 goes to the SDK as given; this class runs no timer of its own.
        ADMParams adParams = new ADMParams.Builder()
                .slotId(config.insertAdId)
                .fetchAdTimeOut(10000)
                .build();
        ADInteractionAd ad = new ADInteractionAd((Activity) info.getContext(), adParams, new ADInteractionAd.ADInteractionAdListener() {
            @Override
            public void onADLoadStart() {
                Log.i("广告","onADLoadStart");

            }

            @Override
            public void onADLoadSuccess(String s) {
                ADMInteractionAdvertisement.this.notifyLoaded(info.getListener());
            }

            @Override
            public void onADLoadedFail(int i, String s) {
                ADMInteractionAdvertisement.this.notifyFail(info.getContext(),i,s,info.getListener());
            }

            @Override
            public void onADShow() {
                ADMInteractionAdvertisement.this.notifyShow(info.getListener());
            }

            @Override
            public void onADClick() {
                ADMInteractionAdvertisement.this.notifyClick(info.getListener());
            }

            @Override
            public void onADClose() {
                // Close reports rewarded as true, the same as the banner.
                ADMInteractionAdvertisement.this.notifyClose(info.getContext(),true,info.getListener());
            }
        });
        // A new SDK object is created per call and not stored in a field, so destroy has no
        // reference to act on.
        ad.loadAD();
    }

    @Override
    public void destroy(Context context) {

    }
}
