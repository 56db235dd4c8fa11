package com.bytedance.msdk.core.dk;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Extra-info handle read from a network's bridge (event 8320).
 */
public class md implements com.bytedance.msdk.api.kt.dk.v.kt, com.bytedance.msdk.api.kt.dk.wh.md {
    private final Bridge bridge;

    private md(Bridge bridge) {
        this.bridge = bridge;
    }

    public static md dk(Bridge bridge) {
        return new md(bridge);
    }
}
