// Stand-in for the AdMore ad SDK's splash (com.cat.sdk.ad.ADSplashAd): a placeholder in the params' layout
// that closes itself after a countdown; an empty slot id fails as the SDK would.
package com.cat.sdk.ad;

import android.app.Activity;
import android.view.View;

import standin.ads.Placeholder;

public class ADSplashAd {
    private final Activity activity;
    private final ADMParams params;
    private final ADSplashAdListener listener;
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            listener.onADClose();
        }
    };

    public ADSplashAd(Activity activity, ADMParams params, ADSplashAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.post(() -> {
            if (Placeholder.refuses(params.slotId)) {
                listener.onADLoadedFail(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG);
                return;
            }
            View view = Placeholder.view(activity);
            view.setOnClickListener(v -> listener.onADClick());
            listener.onADLoadSuccess(params.slotId);
            Placeholder.fill(params.layout, view);
            listener.onADShow();
            Placeholder.postDelayed(close, Placeholder.SPLASH_MILLIS);
        });
    }

    public void destroy() {
        Placeholder.cancel(close);
    }

    public interface ADSplashAdListener {
        void onADLoadSuccess(String slotId);

        void onADLoadedFail(int code, String msg);

        void onADShow();

        void onADClick();

        void onADClose();
    }
}
