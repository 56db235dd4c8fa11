// Stand-in for the iQiyi SSP ad SDK's full-screen ad: shows a full-screen placeholder (com.mcto.sspsdk.IQyFullScreenAd).
package com.mcto.sspsdk;

import android.app.Activity;
import standin.ads.Placeholder;
import java.util.Map;

public class IQyFullScreenAd {
    private AdInteractionListener listener;

    public Map<String, Object> getAdExtra() {
        return Placeholder.extra();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Placeholder.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onAdClick();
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

    public void destroy() {
        listener = null;
    }

    /**
     * This stub never calls onError, unlike the SDK, which reports a failed show through it.
     */
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onError(int code, String msg);

        void onVideoComplete();

        void onAdClose();
    }
}
