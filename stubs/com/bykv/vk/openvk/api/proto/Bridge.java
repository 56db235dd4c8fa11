// Stand-in for the Pangle SDK bridge protocol's bridge object (com.bykv.vk.openvk.api.proto.Bridge).
package com.bykv.vk.openvk.api.proto;

public interface Bridge extends Caller {
    ValueSet values();
}
