// Stand-in for the Fanti (ixvovo) ad SDK's manager: holds the SDK context (com.ixvovo.openadsdk.manager.SdkManager).
package com.ixvovo.openadsdk.manager;

import android.content.Context;

public class SdkManager {
    public Context context;

    /** Holds the shared manager. */
    public static class Holder {
        public static final SdkManager INSTANCE = new SdkManager();
    }
}
