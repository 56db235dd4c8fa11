// Stand-in for the GroMore mediation SDK's wrapper of the bidding bridge (obfuscated name) (com.bytedance.msdk.bridge.adapter.kt).
package com.bytedance.msdk.bridge.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;

public class kt {
    private final Bridge bridge;

    public kt(Bridge bridge) {
        this.bridge = bridge;
    }
}
