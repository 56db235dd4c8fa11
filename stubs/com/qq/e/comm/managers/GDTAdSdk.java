// Stand-in for the Tencent GDT ad SDK's entry point (com.qq.e.comm.managers.GDTAdSdk): start succeeds once
// an app id is set, fails without one; no network.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.ads.Placeholder;

public class GDTAdSdk {
    private static String appId;

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(appId)) {
                listener.onStartFailed(new IllegalStateException("app id not set"));
            } else {
                listener.onStartSuccess();
            }
        });
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
