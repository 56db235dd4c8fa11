// Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): start succeeds once
// init was given an app id, fails without one; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.Placeholder;

public class TTAdSdk {
    static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        Placeholder.post(() -> {
            if (config == null || Placeholder.refuses(config.appId)) {
                callback.fail(4000, "init with an app id first");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
