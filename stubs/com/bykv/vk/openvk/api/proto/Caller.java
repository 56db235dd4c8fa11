// Stand-in for the Pangle SDK bridge protocol's call interface (com.bykv.vk.openvk.api.proto.Caller).
package com.bykv.vk.openvk.api.proto;

public interface Caller {
    <T> T call(int type, ValueSet valueSet, Class<T> cls);
}
