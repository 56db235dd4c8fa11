package com.bytedance.msdk.core.mediation.adapter.request;

import com.bytedance.msdk.api.config.AdSlotConfig;
import com.bytedance.msdk.core.model.AdNetworkModel;

/**
 * Request of a native ad from a custom network.
 */
public class BaseAdRequest {
    public AdNetworkModel networkModel;
    public AdSlotConfig slotConfig;
    private boolean threadSwitch;

    public BaseAdRequest(AdNetworkModel networkModel, AdSlotConfig slotConfig, boolean threadSwitch) {
        this.networkModel = networkModel;
        this.slotConfig = slotConfig;
        this.threadSwitch = threadSwitch;
    }

    /** Whether calls into the network run off the caller's thread. */
    public boolean isThreadSwitchEnabled() {
        return threadSwitch;
    }
}
