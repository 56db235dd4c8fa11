// Stand-in for the GroMore mediation wrapper of an ad bridge (obfuscated name): forwards to the wrapped bridge (com.bytedance.sdk.openadsdk.mediation.yp.yp.md).
package com.bytedance.sdk.openadsdk.mediation.yp.yp;

import com.bykv.vk.openvk.api.proto.Bridge;

public class md {
    private final Bridge bridge;

    public md(Bridge bridge) {
        this.bridge = bridge;
    }

    public void dk() {
        if (bridge != null) {
            bridge.call(6083, null, Void.class);
        }
    }

    public void dk(Bridge callback) {
        if (bridge != null) {
            bridge.call(6084, com.bykv.dk.dk.dk.dk.yp.dk().dk(8034, callback).yp(), Void.class);
        }
    }
}
