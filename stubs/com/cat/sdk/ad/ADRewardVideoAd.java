// Stand-in for the AdMore ad SDK's reward video (com.cat.sdk.ad.ADRewardVideoAd): a full-screen placeholder
// that reports playback complete and the reward when closed; an empty slot id fails as the SDK would.
package com.cat.sdk.ad;

import android.app.Activity;

import standin.ads.Placeholder;

public class ADRewardVideoAd {
    private final Activity activity;
    private final ADMParams params;
    private final ADRewardListener listener;

    public ADRewardVideoAd(Activity activity, ADMParams params, ADRewardListener listener) {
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
            Placeholder.showFullScreen(activity, listener::onADClick, () -> {
                listener.onADVideoPlayComplete();
                listener.onADReward();
                listener.onADClose();
            });
            listener.onADShow();
        });
    }

    public interface ADRewardListener {
        void onADLoadStart();

        void onADLoadSuccess(String slotId);

        void onADLoadedFail(int code, String msg);

        void onADShow();

        void onADClick();

        void onADClose();

        void onADReward();

        void onADVideoPlayComplete();
    }
}
