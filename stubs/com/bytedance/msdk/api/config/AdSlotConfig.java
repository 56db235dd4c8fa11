// Stand-in for the GroMore mediation SDK's slot settings of a reward ad (com.bytedance.msdk.api.config.AdSlotConfig):
// the same settings as com.bytedance.msdk.api.slot.AdSlotConfig, under the name the reward bridges import.
package com.bytedance.msdk.api.config;

public class AdSlotConfig extends com.bytedance.msdk.api.slot.AdSlotConfig {
    public AdSlotConfig() {
    }

    public AdSlotConfig(String adUnitId, float rewardAmount, String rewardName) {
        super(adUnitId, rewardAmount, rewardName);
    }
}
