// Stand-in for the Tencent GDT ad SDK's banner view (com.qq.e.ads.banner2.UnifiedBannerView): shows a
// placeholder inside itself; an empty position id fails as the SDK would.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import standin.ads.Placeholder;

/**
 * Unlike the SDK, which requests a banner from Tencent's ad servers, loadAD makes no network call
 * and fills the view with a local placeholder unless the position id is refused.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        Placeholder.post(() -> {
            if (listener == null) {
                return;
            }
            if (Placeholder.refuses(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG));
                return;
            }
            View view = Placeholder.view(getContext());
            view.setOnClickListener(v -> listener.onADClicked());
            Placeholder.fill(this, view);
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
