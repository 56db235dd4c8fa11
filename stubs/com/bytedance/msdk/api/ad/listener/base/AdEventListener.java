// Stand-in for the GroMore mediation SDK's view ad callbacks (com.bytedance.msdk.api.ad.listener.base.AdEventListener).
package com.bytedance.msdk.api.ad.listener.base;

import android.view.View;

public interface AdEventListener {
    void onAdShow();

    void onAdClicked(View view);

    void onAdClosed(View view);
}
