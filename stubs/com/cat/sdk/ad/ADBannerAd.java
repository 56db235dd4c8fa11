// Stand-in for the AdMore ad SDK's banner (com.cat.sdk.ad.ADBannerAd): a placeholder view placed in the
// layout the params name; an empty slot id fails as the SDK would; where the app id's configuration
// (standin.ads.MediationConfig) names a Belroto network for the slot, the ad comes through it.
package com.cat.sdk.ad;

import android.app.Activity;
import android.view.View;

import com.belroto.ads.AdInfo2;
import com.belroto.ads.GdtAdAdapter;
import com.belroto.ads.SdkAdLoader;
import com.cat.sdk.SadManager;

import org.json.JSONObject;

import standin.ads.MediationConfig;
import standin.ads.Placeholder;

public class ADBannerAd {
    private final Activity activity;
    private final ADMParams params;
    private final ADBannerAdListener listener;

    public ADBannerAd(Activity activity, ADMParams params, ADBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADLoadStart();
        Placeholder.post(() -> {
            if (Placeholder.refuses(params.slotId)) {
                listener.onADLoadedFail(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG);
                return;
            }
            MediationConfig.entry(SadManager.getInstance().getAppId(), params.slotId, entry -> {
                if (entry != null && "belroto".equals(entry.optString("host"))) {
                    loadBelroto(entry, 2);
                    return;
                }
                View view = Placeholder.view(activity);
                view.setOnClickListener(v -> listener.onADClick());
                listener.onADLoadSuccess(params.slotId);
                listener.onGetAdView(view);
                Placeholder.fill(params.layout, view);
                listener.onADShow();
            });
        });
    }

    /** Loads through the Belroto SDK's network adapter that the configuration entry names (host "belroto"). */
    private void loadBelroto(JSONObject entry, int adType) {
        AdInfo2 info = new AdInfo2(entry.optString("source"), entry.optString("app_id"), entry.optString("slot_id"), adType);
        SdkAdLoader.load(activity, entry.optString("adapter"), info, new GdtAdAdapter.AdEventListener() {
            @Override
            public void onAdPreLoad(AdInfo2 adInfo, View adView, int width, boolean isTemplateRender) {
            }

            @Override
            public void onAdLoadSuccess(AdInfo2 adInfo, View adView, int width, boolean isTemplateRender) {
                listener.onADLoadSuccess(params.slotId);
                listener.onGetAdView(adView);
                Placeholder.fill(params.layout, adView);
            }

            @Override
            public void onAdShow(AdInfo2 adInfo, View adView) {
                listener.onADShow();
            }

            @Override
            public void onAdClick(AdInfo2 adInfo, View adView) {
                listener.onADClick();
            }

            @Override
            public void onAdClose(AdInfo2 adInfo, View adView) {
                listener.onADClose();
            }

            @Override
            public void onAdLoadFail(AdInfo2 adInfo) {
                listener.onADLoadedFail(Placeholder.NO_AD_CODE, "no fill from " + adInfo.getSource());
            }
        });
    }

    public interface ADBannerAdListener {
        void onADLoadStart();

        void onADLoadSuccess(String slotId);

        void onADLoadedFail(int code, String msg);

        void onADShow();

        void onADClick();

        void onADClose();

        void onGetAdView(View adView);
    }
}
