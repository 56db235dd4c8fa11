/*
 * Receives load callbacks for an ad slot by type code and relays them to a listener. The inherited
 * yp_3 serves as the config handed to each new v adapter and, when it is also an la.v, as that
 * listener. Loaded ads arrive as a list of remote bridges, each wrapped in its own adapter.
 * Failures become dk_2 error objects, and two queries answer from the listener's md() and a().
 */
package com.bytedance.msdk.dk.kt.dk.kt;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.dk.kt.dk.dk_2;

import java.util.ArrayList;
import java.util.List;

public class yp extends dk_2 {

    /**
     * Stays null when yp_3 is not an la.v; every relay method then does nothing or returns false.
     */
    private com.bytedance.msdk.api.kt.dk.yp.la.v v;

    public yp(String adSlotId, com.bytedance.msdk.api.kt.dk.yp.yp.yp adConfig) {
        super(adSlotId, adConfig);
        if(yp_3 instanceof com.bytedance.msdk.api.kt.dk.yp.la.v) {
            v = (com.bytedance.msdk.api.kt.dk.yp.la.v) yp_3;
        }
    }

    @Override
    public <T> T dk(int type, ValueSet valueSet, Class<T> cls) {
        if(type == 8222) {
            return (T) Boolean.valueOf(la());
        } else if(type == 8223) {
            return (T) Boolean.valueOf(p());
        } else if(type == 8123) {
            int errCode = valueSet.intValue(8014);
            String erMessage = valueSet.stringValue(8015);
            dk(errCode, erMessage);
        } else if(type == 8107) {
            List<Bridge> bridges = valueSet.objectValue(8303, List.class);
            dk(bridges);
        }
        // Notification types and unknown types all return null.
        return null;
    }

    // wraps each remote ad in a local ad object and passes the list on
    public void dk(List<Bridge> bridges) {
        // A null list or a missing listener drops the result; an empty list still reaches v.dk as
        // an empty list.
        if(v != null && bridges != null) {
            List ads = new ArrayList<>();
            for(Bridge bridgeAdapter: bridges) {
                v adapter = new v(yp_3, bridgeAdapter);
                ads.add(adapter);
            }
            v.dk(ads);
        }
    }

    public boolean la() {
        if(v != null) {
            return v.md();
        }
        return false;
    }

    public boolean p() {
        if(v != null) {
            return v.a();
        }
        return false;
    }

    public void dk(int errCode, String errMessage) {
        if(v != null) {
            v.dk(new com.bytedance.msdk.api.kt.dk.yp.dk_2(errCode, errMessage));
        }
    }
}
