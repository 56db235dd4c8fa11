// Stand-in for the Hdl ad SDK's reward video (com.hdl.sdk.api.reward.HdlRewardAd): a full-screen
// placeholder that reports completion and the reward when closed; an empty slot id fails as the SDK would.
package com.hdl.sdk.api.reward;

import android.app.Activity;

import standin.ads.Placeholder;

public class HdlRewardAd {
    public void loadAd(Activity activity, String slotId, HdlRewardAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slotId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG, slotId);
                return;
            }
            listener.onLoaded();
            listener.onCached();
            Placeholder.showFullScreen(activity, listener::onClick, () -> {
                listener.onComplete();
                listener.onReward(slotId);
                listener.onClose();
            });
            listener.onShow();
            listener.onExpose();
        });
    }
}
