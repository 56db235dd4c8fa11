// Stand-in for the Evvitra mediation SDK's banner/feed/interstitial action callbacks (cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener).
package cn.evvitra.ad.inland.base.bid;

import android.view.View;

public interface EvvitraBiddingActionListener {
    void onAdRenderSuccess(View view);

    void onAdRenderFailure(int code, String msg);

    void onAdShowFailure(int code, String msg);

    void onAdExposure();

    void onAdClick();

    void onAdClose();
}
