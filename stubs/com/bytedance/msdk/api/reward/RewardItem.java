// Stand-in for the GroMore mediation SDK's reward (com.bytedance.msdk.api.reward.RewardItem).
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
