/*
 * Shows a banner through UnifiedBannerView and turns its callbacks into the base class's notify
 * events. startAd creates the view bound to the request's Activity, the receive callback places
 * it, and destroy releases the view from the latest call.
 */
package com.welsalio.ad.advertisements.tencent.gdt;

import android.app.Activity;
import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.ExpressAdvertisement;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBannerAd extends ExpressAdvertisement {

    /**
     * The view from the latest startAd, kept so that destroy can release it.
     */
    private UnifiedBannerView bannerView;

    public GdtBannerAd(boolean adConfigFlag, AdConfig.AdKey conf) {
        super(adConfigFlag, conf);
    }

    @Override
    public void destroy(Context context) {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }


    @Override
    public void startAd(AdInfo adInfo) {
        // The context is cast to Activity, so a request made with any other kind of context throws
        // ClassCastException before loading starts.
        bannerView = new UnifiedBannerView((Activity) adInfo.getContext(), config.nativeId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                notifyFail(adInfo.getContext(), adError.getErrorCode(), adError.getErrorMsg(), adInfo.getListener());
            }

            @Override
            public void onADReceive() {
                // The banner goes into the request's container, as the other suppliers' banners do.
                adInfo.getContainer().removeAllViews();
                adInfo.getContainer().addView(bannerView);
                notifyLoaded(adInfo.getListener());
            }

            @Override
            public void onADExposure() {
                notifyShow(adInfo.getListener());
            }


            @Override
            public void onADClicked() {
                notifyClick(adInfo.getListener());
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // A banner close passes true as the close flag, whereas splash closes pass false.
                notifyClose(adInfo.getContext(), true, adInfo.getListener());
            }
        });
        // Loading starts only after the listener is in place, and every result comes back through
        // that listener.
        bannerView.loadAD();
    }


}
