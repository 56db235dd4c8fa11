// Stand-in for the Pangle ad SDK's reward video (com.bytedance.sdk.openadsdk.TTRewardVideoAd): shows a
// full-screen placeholder; closing it reports completion and the reward, then close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import standin.ads.Placeholder;

public class TTRewardVideoAd {
    /** Reward type the SDK reports for a video watched to the end. */
    static final int REWARD_TYPE_DEFAULT = 0;

    RewardAdInteractionListener listener;
    /** Set for a mediated ad: GroMore's core bridge of the custom network, which shows the ad. */
    com.bytedance.msdk.adapter.AdBaseAdapter core;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (core != null) {
            core.showAd(activity, null, null);
            return;
        }
        Placeholder.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, REWARD_TYPE_DEFAULT, new Bundle());
                listener.onAdClose();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
