// Stand-in for the Belroto ad SDK's ad description (com.belroto.ads.AdInfo2): which network (source),
// app id, position id and ad type a placement loads.
package com.belroto.ads;

public class AdInfo2 {
    private final String source;
    private final String appId;
    private final String posId;
    private final int adType;

    public AdInfo2(String source, String appId, String posId, int adType) {
        this.source = source;
        this.appId = appId;
        this.posId = posId;
        this.adType = adType;
    }

    public String getSource() {
        return source;
    }

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public int getAdType() {
        return adType;
    }
}
