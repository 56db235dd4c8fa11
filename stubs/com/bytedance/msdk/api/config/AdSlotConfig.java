// Stand-in for the GroMore mediation SDK's slot settings of a reward ad (com.bytedance.msdk.api.config.AdSlotConfig).
package com.bytedance.msdk.api.config;

public class AdSlotConfig {
    private String adUnitId;
    private float rewardAmount;
    private String rewardName;

    public String getAdUnitId() {
        return adUnitId;
    }

    public float getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
