// Stand-in for the AdMore ad SDK's entry point (com.cat.sdk.SadManager): remembers the app id, whose
// configuration (standin.ads.MediationConfig) may name the network that serves a slot.
package com.cat.sdk;

import android.content.Context;

public class SadManager {
    private static final SadManager INSTANCE = new SadManager();
    private String appId;

    public static SadManager getInstance() {
        return INSTANCE;
    }

    public void initAd(Context context, String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
