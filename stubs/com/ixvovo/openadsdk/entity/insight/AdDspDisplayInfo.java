// Stand-in for the Fanti (ixvovo) ad SDK's ad source (DSP) display info (com.ixvovo.openadsdk.entity.insight.AdDspDisplayInfo).
package com.ixvovo.openadsdk.entity.insight;

public class AdDspDisplayInfo {
    private final String logo;
    private final String displayName;

    public AdDspDisplayInfo(String logo, String displayName) {
        this.logo = logo;
        this.displayName = displayName;
    }

    public String getLogo() {
        return logo;
    }

    public String getDisplayName() {
        return displayName;
    }
}
