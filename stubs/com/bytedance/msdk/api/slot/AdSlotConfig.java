// Stand-in for the GroMore mediation SDK's slot settings (com.bytedance.msdk.api.slot.AdSlotConfig).
package com.bytedance.msdk.api.slot;

public class AdSlotConfig {
    private String adUnitId;
    private float rewardAmount;
    private String rewardName;

    public AdSlotConfig() {
    }

    public AdSlotConfig(String adUnitId, float rewardAmount, String rewardName) {
        this.adUnitId = adUnitId;
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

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
