// Stand-in for the Pangle ad SDK's location value (com.bytedance.sdk.openadsdk.TTLocation).
package com.bytedance.sdk.openadsdk;

public class TTLocation {
    private final double latitude;
    private final double longitude;

    public TTLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
