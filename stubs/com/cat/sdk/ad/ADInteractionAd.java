// Stand-in for the AdMore ad SDK's interstitial (com.cat.sdk.ad.ADInteractionAd): a full-screen placeholder;
// an empty slot id fails as the SDK would.
package com.cat.sdk.ad;

import android.app.Activity;

import standin.ads.Placeholder;

public class ADInteractionAd {
    private final Activity activity;
    private final ADMParams params;
    private final ADInteractionAdListener listener;

    public ADInteractionAd(Activity activity, ADMParams params, ADInteractionAdListener listener) {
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
            listener.onADLoadSuccess(params.slotId);
            Placeholder.showFullScreen(activity, listener::onADClick, listener::onADClose);
            listener.onADShow();
        });
    }

    public interface ADInteractionAdListener {
        void onADLoadStart();

        void onADLoadSuccess(String slotId);

        void onADLoadedFail(int code, String msg);

        void onADShow();

        void onADClick();

        void onADClose();
    }
}
