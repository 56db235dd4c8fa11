// Stand-in for the GroMore mediation SDK's splash/interstitial callbacks (com.bytedance.msdk.common.listener.AdListener).
package com.bytedance.msdk.common.listener;

import com.bytedance.msdk.api.AdError;

public interface AdListener {
    void onAdShow(int type);

    void onAdClicked();

    void onAdClosed();

    void onAdSkip();

    void onAdTimeOver();

    void onAdShowFail(AdError error);
}
