// Stand-in for the Pangle ad SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): a placeholder view
// that, once shown in a container, counts down and closes itself.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.ads.Placeholder;

public class CSJSplashAd {
    /** Close type the SDK reports when the countdown ends. */
    static final int CLOSE_COUNTDOWN_OVER = 3;

    private final View splashView;
    SplashAdListener listener;
    /** A mediated splash reports its close once, whether its countdown ended, it was skipped or it failed. */
    boolean closed;
    /** Set for a mediated ad: GroMore's core bridge of the custom network, which shows the ad. */
    private com.bytedance.msdk.adbase.AdBaseAdapter core;

    CSJSplashAd(Context context) {
        splashView = Placeholder.view(context);
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    CSJSplashAd(View view, com.bytedance.msdk.adbase.AdBaseAdapter core) {
        splashView = view;
        this.core = core;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (core != null) {
            core.showAd(container);
            return;
        }
        Placeholder.fill(container, splashView);
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        Placeholder.postDelayed(() -> {
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
            }
        }, Placeholder.SPLASH_MILLIS);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
