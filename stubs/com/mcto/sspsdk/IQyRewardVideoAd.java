// Stand-in for the iQiyi SSP ad SDK's reward video: a full-screen placeholder that reports completion and the reward when closed (com.mcto.sspsdk.IQyRewardVideoAd).
package com.mcto.sspsdk;

import android.app.Activity;
import standin.ads.Placeholder;
import java.util.HashMap;
import java.util.Map;

public class IQyRewardVideoAd {
    private IAdInteractionListener listener;
    private boolean valid = true;

    public boolean isValid() {
        return valid;
    }

    public Map<String, Object> getAdExtra() {
        return Placeholder.extra();
    }

    public void setRewardVideoAdInteractionListener(IAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        valid = false;
        Placeholder.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onAdClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(new HashMap<>());
                listener.onAdClose();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void destroy() {
        valid = false;
        listener = null;
    }

    /**
     * This stub never calls onVideoError, which the SDK uses to report playback failures.
     */
    public interface IAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoError(int code, String msg);

        void onRewardVerify(HashMap<String, Object> extra);

        void onVideoComplete();
    }
}
