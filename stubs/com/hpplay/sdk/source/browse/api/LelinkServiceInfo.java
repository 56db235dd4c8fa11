// Stand-in for the Lebo casting SDK's found receiver (com.hpplay.sdk.source.browse.api.LelinkServiceInfo).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
