// Stand-in for the GroMore mediation SDK's full-screen ad callbacks (com.bytedance.msdk.api.callback.ad.fullscreen.AdInteractionCallback).
package com.bytedance.msdk.api.callback.ad.fullscreen;

import com.bytedance.msdk.api.reward.MediationExtraInfo;

public interface AdInteractionCallback {
    void onAdShow();

    void onAdClick();

    void onVideoComplete();

    void onRewardVerify(MediationExtraInfo info);

    void onAdClosed();

    void onSkippedVideo();
}
