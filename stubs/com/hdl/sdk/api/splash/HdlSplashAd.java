// Stand-in for the Hdl ad SDK's splash (com.hdl.sdk.api.splash.HdlSplashAd): a placeholder in the container
// that closes itself after a countdown; an empty slot id fails as the SDK would.
package com.hdl.sdk.api.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import standin.ads.Placeholder;

public class HdlSplashAd {
    public void loadAd(Activity activity, ViewGroup container, String slotId, HdlSplashAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slotId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG, slotId);
                return;
            }
            View view = Placeholder.view(activity);
            view.setOnClickListener(v -> listener.onClick());
            listener.onLoaded();
            Placeholder.fill(container, view);
            listener.onExposure();
            Placeholder.postDelayed(listener::onClose, Placeholder.SPLASH_MILLIS);
        });
    }
}
