// Stand-in for the Tencent GDT ad SDK's interstitial (com.qq.e.ads.interstitial2.UnifiedInterstitialAD):
// show() opens a full-screen placeholder; an empty position id fails as the SDK would.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.comm.util.AdError;
import standin.ads.Placeholder;

/**
 * Unlike the SDK, loadAD fetches nothing over the network and reports a ready ad after a post, and
 * show() opens a local placeholder dialog instead of a served creative.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.post(() -> {
            if (destroyed) {
                return;
            }
            if (Placeholder.refuses(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG));
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        dialog = Placeholder.showFullScreen(activity, listener::onADClicked, listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void destroy() {
        destroyed = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
