// Stand-in for the Hdl ad SDK's interstitial (com.hdl.sdk.api.interstitial.HdlInterstitialAd): a
// full-screen placeholder; an empty slot id fails as the SDK would.
package com.hdl.sdk.api.interstitial;

import android.app.Activity;

import standin.ads.Placeholder;

public class HdlInterstitialAd {
    public void loadAd(Activity activity, String slotId, HdlInterstitialAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slotId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG, slotId);
                return;
            }
            listener.onCached();
            Placeholder.showFullScreen(activity, listener::onClick, listener::onClose);
            listener.onOpen();
            listener.onExposure();
        });
    }
}
