// Stand-in for the Fanti (ixvovo) ad SDK's entry point: the context it was started with (com.ixvovo.openadsdk.api.FanTiAdSdk).
package com.ixvovo.openadsdk.api;

import android.content.Context;

public class FanTiAdSdk {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
