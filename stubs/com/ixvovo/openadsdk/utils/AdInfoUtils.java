// Stand-in for the Fanti (ixvovo) ad SDK's ad helpers (com.ixvovo.openadsdk.utils.AdInfoUtils).
package com.ixvovo.openadsdk.utils;

import com.ixvovo.openadsdk.api.INativeAd;

public class AdInfoUtils {
    /** Splash countdown in seconds; 0 means the template's default. */
    public static int getCountDownTime(INativeAd ad) {
        return 0;
    }
}
