// Stand-in for the GroMore mediation SDK's banner callbacks (com.bytedance.msdk.api.callback.ad.view.MediationAdCallback).
package com.bytedance.msdk.api.callback.ad.view;

import android.view.View;

public interface MediationAdCallback {
    void onAdShow(View view);

    void onAdClick();

    void onAdClosed(View view);
}
