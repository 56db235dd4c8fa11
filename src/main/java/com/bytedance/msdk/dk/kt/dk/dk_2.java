package com.bytedance.msdk.dk.kt.dk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import java.util.Map;

/**
 * Base of the custom-network loaders: the bridge the network calls back through. yp_3 is the mediation's config, which also carries its load listener; dk_4 is the network's bridge.
 */
public abstract class dk_2 implements Bridge {
    protected final String adSlotId;
    protected com.bytedance.msdk.api.kt.dk.yp.yp.yp yp_3;
    protected Bridge dk_4;
    protected Map<String, Object> extra;

    public dk_2(String adSlotId, com.bytedance.msdk.api.kt.dk.yp.yp.yp adConfig) {
        this.adSlotId = adSlotId;
        this.yp_3 = adConfig;
    }

    /** Handles one call from the network. */
    public abstract <T> T dk(int type, ValueSet valueSet, Class<T> cls);

    /** Extra info the network sent with its result. */
    public void dk(Map<String, Object> extra) {
        this.extra = extra;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        return dk(type, valueSet, cls);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
