/*
 * Receives loader events from a bridge and passes them to a loader listener. A successful load
 * brings a list of bridges, and each is wrapped in a new dk adapter before the whole list is
 * handed over. Two query types return the listener's md() and a() answers.
 */
package com.bytedance.msdk.dk.kt.dk.v;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.dk.kt.dk.dk_2;

import java.util.ArrayList;
import java.util.List;

public class v extends dk_2 {
    /**
     * Set only when the inherited yp_3 implements the loader type; if it stays null, events are
     * dropped and both queries return false.
     */
    private com.bytedance.msdk.api.kt.dk.yp.kt.yp loader;

    public v(String state, com.bytedance.msdk.api.kt.dk.yp.yp.yp adConfig) {
        super(state, adConfig);
        if (yp_3 instanceof com.bytedance.msdk.api.kt.dk.yp.kt.yp) {
            this.loader = (com.bytedance.msdk.api.kt.dk.yp.kt.yp) yp_3;
        }
    }

    @Override
    public <T> T dk(int type, ValueSet valueSet, Class<T> cls) {
        // Only the two queries return values; failure and success events fall through to null, and
        // neither of them checks valueSet for null.
        if (type == 8222) {
            return (T) Boolean.valueOf(la());
        } else if (type == 8223) {
            return (T) Boolean.valueOf(p());
        } else if (type == 8123) {
            int code = valueSet.intValue(8014);
            String message = valueSet.stringValue(8015);
            dk(code, message);
        } else if (type == 8107) {
            List<Bridge> loaders = (List<Bridge>) valueSet.objectValue(8303, List.class);
            dk(loaders);
        }
        return null;
    }


    public void dk(int code, String message) {
        if (loader != null) {
            com.bytedance.msdk.api.kt.dk.yp.dk_2 loadError = new com.bytedance.msdk.api.kt.dk.yp.dk_2(code, message);
            loader.dk(loadError);
        }
    }

    /**
     * A null list sends nothing to the loader. An empty list still sends an empty result, and each
     * wrapper registers itself with its own bridge as it is built.
     */
    public void dk(List<Bridge> callers) {
        if (loader != null && callers != null) {
            List adLoaders = new ArrayList<>();
            for (Bridge caller : callers) {
                dk adBridge = new dk(yp_3,caller);
                adLoaders.add(adBridge);
            }
            loader.dk(adLoaders);
        }
    }

    public boolean la() {
        if (loader != null) {
            return loader.md();
        }
        return false;
    }

    public boolean p() {
        if (loader != null) {
            return loader.a();
        }
        return false;
    }
}
