package com.bytedance.msdk.core.mediation.custom.bridge;

import com.bytedance.msdk.api.slot.AdSlotConfig;
import com.bytedance.msdk.core.model.AdModel;

/**
 * Request of a banner or full-screen ad from a custom network.
 */
public class AdRequestConfig {
    public AdModel settings;
    public AdSlotConfig adSlotConfig;
    private boolean asyncCall;

    public AdRequestConfig(AdModel settings, AdSlotConfig adSlotConfig, boolean asyncCall) {
        this.settings = settings;
        this.adSlotConfig = adSlotConfig;
        this.asyncCall = asyncCall;
    }

    /** Whether calls into the network run off the caller's thread. */
    public boolean isAsyncCall() {
        return asyncCall;
    }
}
