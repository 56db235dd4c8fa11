// Stand-in for the Fanti (ixvovo) ad SDK's event reporting: tracking is off in this build, so every report is dropped (com.ixvovo.openadsdk.monitor.ExposeManager).
package com.ixvovo.openadsdk.monitor;

import com.ixvovo.openadsdk.api.INativeAd;
import java.util.List;

public class ExposeManager {
    private static final ExposeManager INSTANCE = new ExposeManager();

    public static ExposeManager getInstance() {
        return INSTANCE;
    }

    public static void reportUrls(List<String> urls) {
    }

    public static void reportJumpEvent(INativeAd ad) {
    }

    public static void reportClickEvent(INativeAd ad) {
    }
}
