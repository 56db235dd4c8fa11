// Stand-in for the AdMore ad SDK's native express ad (com.cat.sdk.ad.ADNativeExpressAd): hands a
// placeholder view to the caller; an empty slot id fails as the SDK would.
package com.cat.sdk.ad;

import android.app.Activity;
import android.view.View;

import standin.ads.Placeholder;

public class ADNativeExpressAd {
    private final Activity activity;
    private final ADMParams params;
    private final NativeExpressAdListener listener;

    public ADNativeExpressAd(Activity activity, ADMParams params, NativeExpressAdListener listener) {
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
            View view = Placeholder.view(activity);
            view.setOnClickListener(v -> listener.onADClick());
            listener.onADLoadSuccess(params.slotId);
            listener.onGetAdView(view);
            listener.onADShow();
        });
    }

    public interface NativeExpressAdListener {
        void onADLoadStart();

        void onADLoadSuccess(String slotId);

        void onADLoadedFail(int code, String msg);

        void onADShow();

        void onADClick();

        void onADClose();

        void onGetAdView(View adView);
    }
}
