/*
 * Loads a GDT interstitial, shows it as soon as it renders, and reports each step through the base
 * class's notify methods. A single UnifiedInterstitialAD is created on the first startAd and
 * reused by later loads. Once destroy clears it, the next call builds a new ad object.
 */
package com.welsalio.ad.advertisements.tencent.gdt;

import android.app.Activity;
import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.InteractionAdvertisement;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialAd extends InteractionAdvertisement {

    /**
     * Created lazily and kept across calls; its listener captures the AdInfo of the request that
     * created it.
     */
    private UnifiedInterstitialAD iad;

    public GdtInterstitialAd(boolean adConfigFlag, AdConfig.AdKey conf) {
        super(adConfigFlag, conf);
    }

    @Override
    public void destroy(Context context) {
        if (iad != null) {
            iad.destroy();
            // Nulling the field makes the next startAd build a fresh ad object along with a new
            // listener.
            iad = null;
        }
    }


    @Override
    public void startAd(AdInfo adInfo) {
        // Because the listener is built only here, later startAd calls with a different AdInfo
        // still report to the first request's listener and context.
        if (iad == null) {
            iad = new UnifiedInterstitialAD((Activity) adInfo.getContext(), config.insertAdId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                }

                @Override
                public void onVideoCached() {

                }


                @Override
                public void onADExposure() {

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
                    notifyClose(adInfo.getContext(), true, adInfo.getListener());
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    notifyFail(adInfo.getContext(), adError.getErrorCode(), adError.getErrorMsg(), adInfo.getListener());
                }

                @Override
                public void onRenderSuccess() {
                    //显示广告
                    notifyLoaded(adInfo.getListener());
                    // The ad is shown as soon as it renders. Loaded is reported before show and
                    // the show event right after it, without waiting for an exposure callback.
                    iad.show();
                    notifyShow(adInfo.getListener());
                }

                @Override
                public void onRenderFail() {
                    // Render failure brings no SDK error, so code -1 is reported with a fixed
                    // message.
                    notifyFail(adInfo.getContext(), -1, "加载失败", adInfo.getListener());
                }


            });
        }
        iad.loadAD();

    }


}
