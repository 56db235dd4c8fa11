/*
 * Requests one banner express ad from the openadsdk TTAdSdk, renders it and places its view in the
 * caller's container. startAd first makes sure a size is known, waiting for the container's layout
 * size when AdInfo's width is 0, and then loadBannerExpressAd2 builds the AdSlot.
 * BannerExpressLoadListener receives the load result and keeps the ad in mExpressAd so that
 * destroy can release it. It then attaches BannerInteractionListener, which reports loaded only
 * after rendering succeeds and swaps the rendered view into the container.
 */
package com.welsalio.ad.advertisements.pangolin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.BannerAdvertisement;
import com.welsalio.ad.advertisements.BaseAdvertisement;

import java.util.List;

public class PangolinBannerAdvertisement extends BannerAdvertisement {

    /**
     * Holds the latest loaded ad. It is destroyed when a newer ad arrives and also in destroy,
     * which then sets it to null.
     */
    private TTNativeExpressAd mExpressAd;

    public PangolinBannerAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }

    /**
     * AdInfo's width and height serve as both the expected express view size and the accepted
     * image size, so both must be set before this runs.
     */
    private void loadBannerExpressAd2(AdInfo adInfo) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(adInfo.getContext());

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.nativeId) //广告id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adInfo.getWidth(), adInfo.getHeight()) //期望View大小
                .setImageAcceptedSize(adInfo.getWidth(), adInfo.getHeight())
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new BannerExpressLoadListener(this, adInfo));
    }

    @Override
    public void startAd(AdInfo adInfo) {
        // A width of 0 defers loading until the OnContainerSizeListener callback supplies the
        // container's size. That size is written back into AdInfo; for example, a container
        // measured at 1080 by 300 leads to a request for 1080 by 300.
        if (adInfo.getWidth() == 0) {
            waitForContainerSize(adInfo.getContainer(), new BaseAdvertisement.OnContainerSizeListener() {
                @Override
                public void onSize(int width, int height) {
                    adInfo.setWidth(width);
                    adInfo.setHeight(height);
                    loadBannerExpressAd2(adInfo);
                }
            });
        } else {
            loadBannerExpressAd2(adInfo);
        }
    }

    @Override
    public void destroy(Context context) {
        // The null check lets destroy run before any ad has loaded, or twice in a row, without
        // error.
        if (mExpressAd != null) {
            mExpressAd.destroy();
            mExpressAd = null;
        }
    }

    /**
     * Carries the owning advertisement and the AdInfo of one request, so every later callback
     * reports to that request's listener.
     */
    class BannerExpressLoadListener implements TTAdNative.NativeExpressAdListener {
        final PangolinBannerAdvertisement bannerAdvertisement;
        final AdInfo adInfo;

        BannerExpressLoadListener(PangolinBannerAdvertisement bannerAdvertisement, AdInfo adInfo) {
            this.bannerAdvertisement = bannerAdvertisement;
            this.adInfo = adInfo;
        }

        @Override
        public void onError(int code, String message) {
            bannerAdvertisement.notifyFail(adInfo.getContext(), code, message, adInfo.getListener());
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list cannot be rendered, so it becomes a failure with code 403 and a
            // fixed message.
            if (ads != null && ads.size() > 0) {
                TTNativeExpressAd ad = ads.get(0);
                // The previous ad is destroyed before the field is replaced, so at most one ad is
                // held at a time.
                if (bannerAdvertisement.mExpressAd != null) {
                    bannerAdvertisement.mExpressAd.destroy();
                }
                bannerAdvertisement.mExpressAd = ad;
                //设置广告交互监听回调
                ad.render();  //调用render开始渲染广告
                ad.setExpressInteractionListener(new BannerInteractionListener(this));
            } else {
                bannerAdvertisement.notifyFail(adInfo.getContext(), 403, "找不到广告", adInfo.getListener());

            }
        }

        /**
         * Reaches the outer advertisement and AdInfo through the load listener it was built with.
         */
        class BannerInteractionListener implements TTNativeExpressAd.AdInteractionListener {
            final BannerExpressLoadListener loadListener;

            BannerInteractionListener(BannerExpressLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onAdClicked(View view, int type) {
                loadListener.bannerAdvertisement.notifyClick(loadListener.adInfo.getListener());
            }

            @Override
            public void onAdShow(View view, int type) {
                loadListener.bannerAdvertisement.notifyShow(loadListener.adInfo.getListener());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure goes to the same notifyFail as a load error, using the SDK's
                // code and message.
                loadListener.bannerAdvertisement.notifyFail(loadListener.adInfo.getContext(), code, msg, loadListener.adInfo.getListener());
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Loaded is reported only at this point, after rendering, not when the load
                // callback delivered the ad.
                loadListener.bannerAdvertisement.notifyLoaded(loadListener.adInfo.getListener());

                ViewGroup container = loadListener.adInfo.getContainer();
                // Earlier children, such as a previous banner's view, are removed so that the
                // container holds only the new view.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(view);
            }

            @Override
            public void onAdDismiss() {
                // A dismissed banner reports false as the close flag.
                loadListener.bannerAdvertisement.notifyClose(loadListener.adInfo.getContext(), false, loadListener.adInfo.getListener());

            }
        }
    }
}
