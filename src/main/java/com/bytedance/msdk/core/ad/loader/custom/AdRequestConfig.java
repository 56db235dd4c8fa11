package com.bytedance.msdk.core.ad.loader.custom;

import com.bytedance.msdk.core.model.AdModel;

/**
 * Request of a splash or interstitial ad from a custom network.
 */
public class AdRequestConfig {
    public AdModel adModel;
    private boolean async;

    public AdRequestConfig(AdModel adModel, boolean async) {
        this.adModel = adModel;
        this.async = async;
    }

    /** Whether calls into the network run off the caller's thread. */
    public boolean isAsync() {
        return async;
    }
}
