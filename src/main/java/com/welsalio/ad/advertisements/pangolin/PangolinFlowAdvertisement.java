/*
 * Requests one native express feed ad from the openadsdk TTAdSdk using the configured infoAdId,
 * renders it and shows its view in the caller's container. When AdInfo has no width, startAd first
 * waits for the container's measured size and stores it in AdInfo. NativeExpressLoadListener keeps
 * the loaded ad in mTTAd for destroy, starts rendering and attaches
 * NativeExpressInteractionListener. That listener turns a successful render into notifyLoaded plus
 * a view swap, and turns clicks, shows and render failures into the matching notify calls.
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
import com.welsalio.ad.advertisements.BaseAdvertisement;
import com.welsalio.ad.advertisements.ExpressAdvertisement;

import java.util.List;

public class PangolinFlowAdvertisement extends ExpressAdvertisement {

    /**
     * The ad that destroy releases. Each new load overwrites this reference.
     */
    private TTNativeExpressAd mTTAd;

    public PangolinFlowAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }


    /**
     * Only the width is sent as the expected view size; the height is given as 0 rather than
     * AdInfo's height.
     */
    private void loadNativeExpressAd2(AdInfo adInfo) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.infoAdId)//广告代码id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adInfo.getWidth(), 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // The AdTTNative instance is created per request from AdInfo's context and is not kept.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(adInfo.getContext());
        //请求广告
        mTTAdNative.loadNativeExpressAd(adSlot, new NativeExpressLoadListener(this, adInfo));
    }

    @Override
    public void startAd(AdInfo adInfo) {

        // A width of 0 defers the request until the container size is known. That size is copied
        // into AdInfo, so later calls find a non-zero width and load at once.
        if (adInfo.getWidth() == 0) {
            waitForContainerSize(adInfo.getContainer(), new BaseAdvertisement.OnContainerSizeListener() {
                @Override
                public void onSize(int width, int height) {
                    adInfo.setWidth(width);
                    adInfo.setHeight(height);
                    loadNativeExpressAd2(adInfo);
                }
            });
        } else {
            loadNativeExpressAd2(adInfo);
        }
    }

    @Override
    public void destroy(Context context) {
        // Guarded by the null check, so calling destroy before a load, or twice, does nothing.
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }

    class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
        final PangolinFlowAdvertisement flowAdvertisement;
        final AdInfo adInfo;

        NativeExpressLoadListener(PangolinFlowAdvertisement flowAdvertisement, AdInfo adInfo) {
            this.flowAdvertisement = flowAdvertisement;
            this.adInfo = adInfo;
        }

        @Override
        public void onError(int code, String message) {
            flowAdvertisement.notifyFail(adInfo.getContext(), code, message, adInfo.getListener());
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty result is reported as failure code 403 with a fixed message.
            if (ads != null && ads.size() > 0) {
                TTNativeExpressAd ad = ads.get(0);
                // The field is assigned directly; destroy acts on whichever ad was stored last.
                flowAdvertisement.mTTAd = ad;
                //设置广告交互监听回调
                ad.render();  //调用render开始渲染广告
                ad.setExpressInteractionListener(new NativeExpressInteractionListener(this));
            } else {
                flowAdvertisement.notifyFail(adInfo.getContext(), 403, "没有获取到广告", adInfo.getListener());

            }
        }

        /**
         * This listener type has no dismiss callback, so nothing in this file calls notifyClose.
         */
        class NativeExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
            final NativeExpressLoadListener loadListener;

            NativeExpressInteractionListener(NativeExpressLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onAdClicked(View view, int type) {
                loadListener.flowAdvertisement.notifyClick(loadListener.adInfo.getListener());
            }

            @Override
            public void onAdShow(View view, int type) {
                loadListener.flowAdvertisement.notifyShow(loadListener.adInfo.getListener());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures are reported like load errors, using the SDK's code and message.
                loadListener.flowAdvertisement.notifyFail(loadListener.adInfo.getContext(), code, msg, loadListener.adInfo.getListener());
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Loaded is signalled only after rendering succeeds, not when the ad list arrived.
                loadListener.flowAdvertisement.notifyLoaded(loadListener.adInfo.getListener());

                ViewGroup container = loadListener.adInfo.getContainer();
                // Any previous view is cleared so the container shows just the newly rendered ad.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(view);
            }
        }
    }
}
