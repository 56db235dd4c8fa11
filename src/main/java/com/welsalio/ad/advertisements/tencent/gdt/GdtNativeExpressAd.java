/*
 * Loads one GDT native express ad sized to the request's width and places it in the request's
 * container. Its callbacks are forwarded to the base class's notify methods. Each startAd builds a
 * new NativeExpressAD. The view it returns replaces the one kept in the field, and destroy
 * releases that view.
 */
package com.welsalio.ad.advertisements.tencent.gdt;

import android.content.Context;
import android.view.ViewGroup;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.ExpressAdvertisement;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtNativeExpressAd extends ExpressAdvertisement {

    private NativeExpressADView nativeExpressADView;

    public GdtNativeExpressAd(boolean adConfigFlag, AdConfig.AdKey conf) {
        super(adConfigFlag, conf);
    }

    @Override
    public void destroy(Context context) {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }
    }


    @Override
    public void startAd(AdInfo adInfo) {
        // Height is WRAP_CONTENT, so only the width is fixed. loadAD(1) asks for a single ad,
        // which is why only the first list item is used.
        new NativeExpressAD(adInfo.getContext(), new ADSize(adInfo.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT), config.infoAdId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The previous view is destroyed before the new result is looked at, even when the
                // new list turns out to be empty.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                // A null or empty list ends the request with no event at all.
                if (list != null && list.size() > 0) {
                    // Loaded is reported before rendering is requested; the show event waits for
                    // onRenderSuccess.
                    notifyLoaded(adInfo.getListener());
                    nativeExpressADView = list.get(0);
                    nativeExpressADView.render();
                    // Clearing the container first leaves this ad as its only child, so repeated
                    // loads don't stack views.
                    if (adInfo.getContainer().getChildCount() > 0) {
                        adInfo.getContainer().removeAllViews();
                    }
                    adInfo.getContainer().addView(nativeExpressADView);
                }

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // Render failure carries no SDK error, so code 0 and a fixed message are sent
                // instead.
                notifyFail(adInfo.getContext(), 0, "未知错误", adInfo.getListener());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                notifyShow(adInfo.getListener());
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                notifyClick(adInfo.getListener());
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // A close here passes true as the close flag, the same as the banner.
                notifyClose(adInfo.getContext(), true, adInfo.getListener());
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                notifyFail(adInfo.getContext(), adError.getErrorCode(), adError.getErrorMsg(), adInfo.getListener());
            }
        }).loadAD(1);
    }


}
