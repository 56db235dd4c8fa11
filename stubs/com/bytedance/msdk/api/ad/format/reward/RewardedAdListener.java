// Stand-in for the GroMore mediation SDK's reward video callbacks (com.bytedance.msdk.api.ad.format.reward.RewardedAdListener).
package com.bytedance.msdk.api.ad.format.reward;

import com.bytedance.msdk.api.reward.RewardItem;

public interface RewardedAdListener {
    void onRewardClick();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();

    void onRewardVerify(RewardItem rewardItem);
}
