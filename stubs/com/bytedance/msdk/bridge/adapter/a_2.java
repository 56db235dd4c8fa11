// Stand-in for the GroMore mediation SDK's bridge around a Pangle reward/show callback (decompiler-renamed class) (com.bytedance.msdk.bridge.adapter.a_2).
package com.bytedance.msdk.bridge.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class a_2 implements Bridge {
    private final com.bytedance.sdk.openadsdk.ox.dk.yp.dk.dk callback;

    public a_2(com.bytedance.sdk.openadsdk.ox.dk.yp.dk.dk callback) {
        this.callback = callback;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        return null;
    }
}
