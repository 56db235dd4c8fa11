// Stand-in for the Pangle ad SDK's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd):
// shows a full-screen placeholder; closing it reports completion, then close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.Placeholder;

public class TTFullScreenVideoAd {
    FullScreenVideoAdInteractionListener listener;
    /** Set for a mediated ad: GroMore's core bridge of the custom network, which shows the ad. */
    com.bytedance.msdk.adapter.AdBaseAdapter core;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        if (core != null) {
            core.showAd(activity, scenes, scene);
            return;
        }
        Placeholder.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
