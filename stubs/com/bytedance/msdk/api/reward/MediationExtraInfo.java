// Stand-in for the GroMore mediation SDK's reward info of a full-screen ad (com.bytedance.msdk.api.reward.MediationExtraInfo).
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface MediationExtraInfo {
    Map<String, Object> getExtraData();

    boolean isRewardVerified();

    String getRewardName();

    float getRewardAmount();
}
