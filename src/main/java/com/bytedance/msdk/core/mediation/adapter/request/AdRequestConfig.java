package com.bytedance.msdk.core.mediation.adapter.request;

import com.bytedance.msdk.api.config.AdSlotConfig;
import com.bytedance.msdk.core.model.AdModel;

/**
 * Request of a reward video from a custom network.
 */
public class AdRequestConfig {
    public AdModel adModel;
    public AdSlotConfig adSlot;
    private boolean async;

    public AdRequestConfig(AdModel adModel, AdSlotConfig adSlot, boolean async) {
        this.adModel = adModel;
        this.adSlot = adSlot;
        this.async = async;
    }

    /** Whether calls into the network run off the caller's thread. */
    public boolean isAsync() {
        return async;
    }
}
