// Stand-in for the Hdl ad SDK's banner (com.hdl.sdk.api.banner.HdlBannerAd): a placeholder view in the
// container; an empty slot id fails as the SDK would.
package com.hdl.sdk.api.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import standin.ads.Placeholder;

public class HdlBannerAd {
    public void loadAd(Activity activity, ViewGroup container, String slotId, HdlBannerAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slotId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG, slotId);
                return;
            }
            View view = Placeholder.view(activity);
            view.setOnClickListener(v -> listener.onClicked());
            listener.onReceive();
            Placeholder.fill(container, view);
            listener.onExposure();
        });
    }
}
