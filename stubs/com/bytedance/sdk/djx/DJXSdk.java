// Stand-in for the Pangle short-drama SDK's entry point (com.bytedance.sdk.djx.DJXSdk): start reports
// success once init ran, failure before; it loads no dramas and makes no network calls.
package com.bytedance.sdk.djx;

import android.content.Context;

import standin.ads.Placeholder;

public class DJXSdk {
    private static DJXSdkConfig config;

    public static void init(Context context, String configName, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        Placeholder.post(() -> {
            if (config == null) {
                listener.onStartComplete(false, "DJXSdk.init was not called");
            } else {
                listener.onStartComplete(true, "success");
            }
        });
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
