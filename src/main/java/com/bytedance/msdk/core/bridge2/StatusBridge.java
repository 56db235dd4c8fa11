/*
 * Reads an error code and message from a wrapped bridge through codes 40005 and 40006, with fixed
 * fallbacks when no bridge was given.
 */
package com.bytedance.msdk.core.bridge2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class StatusBridge implements Bridge {

    private Bridge bridge;

    public StatusBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        // Inbound calls are ignored and answer null.
        return null;
    }

    public int getErrorCode(){
        if(bridge != null){
            return (int) bridge.call(40005, null, Integer.class);
        }
        // Returned only when no bridge was given.
        return -998;
    }

    public String getErrorMessage(){
        if(bridge != null){
            return bridge.call(40006, null, String.class);
        }
        return "adn no msg";
    }
}
