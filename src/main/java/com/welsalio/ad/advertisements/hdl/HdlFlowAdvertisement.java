/*
 * Loads a single hdl SDK flow ad into the caller's container and passes its callbacks to the
 * ExpressAdvertisement notify methods. The requested width comes from AdInfo. Every callback
 * reports to the listener of that same AdInfo.
 */
package com.welsalio.ad.advertisements.hdl;

import android.app.Activity;
import android.content.Context;

import com.hdl.sdk.api.flow.HdlFLowAd;
import com.hdl.sdk.api.flow.HdlFlowAdListener;
import com.hdl.sdk.api.flow.model.HdlFlowData;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.ExpressAdvertisement;

import java.util.List;

public class HdlFlowAdvertisement extends ExpressAdvertisement {
    public HdlFlowAdvertisement(boolean isOpen, AdConfig.AdKey config) {
        super(isOpen, config);
    }

    @Override
    public void startAd(AdInfo adInfo) {
        HdlFLowAd hdlFLowAd = new HdlFLowAd();
        // Only one ad is requested. The list handed to onLoaded is never read; its arrival alone
        // counts as loaded.
        hdlFLowAd.setAdCount(1);
        // The width is passed exactly as AdInfo holds it, and nothing here measures the container
        // first.
        hdlFLowAd.setWidth(adInfo.getWidth());
        // The cast requires AdInfo's context to be an Activity.
        hdlFLowAd.loadAd((Activity) adInfo.getContext(), adInfo.getContainer(), config.infoAdId, new HdlFlowAdListener() {
            @Override
            public void onLoaded(List<HdlFlowData> list) {
                notifyLoaded(adInfo.getListener());

            }

            @Override
            public void onExposure() {
                notifyShow(adInfo.getListener());

            }

            @Override
            public void onClick() {
                notifyClick(adInfo.getListener());

            }

            @Override
            public void onClose(HdlFlowData hdlFlowData) {
                notifyClose(adInfo.getContext(), true, adInfo.getListener());

            }

            @Override
            public void onError(int i, String s, String s1) {
                // Both SDK message strings are joined into one labelled text for notifyFail,
                // together with the SDK's code.
                notifyFail(adInfo.getContext(), i, "错误1：" + s + ",错误2：" + s1, adInfo.getListener());

            }
        });
    }

    @Override
    public void destroy(Context context) {

    }
}
