// Stand-in for the Hdl ad SDK's entry point (com.hdl.sdk.HdlAdSDK): keeps the config; no network.
package com.hdl.sdk;

import android.content.Context;

import com.hdl.sdk.config.HdlConfig;

public class HdlAdSDK {
    private static HdlConfig config;

    public static void initSDK(Context context, HdlConfig hdlConfig) {
        config = hdlConfig;
    }
}
