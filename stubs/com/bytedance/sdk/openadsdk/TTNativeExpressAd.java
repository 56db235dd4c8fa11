// Stand-in for the Pangle ad SDK's express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): render()
// reports a placeholder view as rendered, then shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.Placeholder;

public class TTNativeExpressAd {
    /** Interaction type the SDK reports for an ad that opens a landing page. */
    static final int INTERACTION_TYPE_BROWSER = 2;

    final View view;
    private final float width;
    private final float height;
    ExpressAdInteractionListener listener;
    /** Set for a mediated ad: GroMore's core bridge, which reports the show and click of the network's view. */
    private Object core;

    TTNativeExpressAd(Context context, float width, float height) {
        this.view = Placeholder.view(context);
        this.width = width;
        this.height = height;
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, INTERACTION_TYPE_BROWSER);
            }
        });
    }

    TTNativeExpressAd(View view, float width, float height, Object core) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.core = core;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
                if (core == null) {
                    listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
                }
            }
        });
    }

    /** Releases the ad: its listener hears nothing more. */
    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
