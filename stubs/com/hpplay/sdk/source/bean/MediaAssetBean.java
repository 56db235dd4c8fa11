// Stand-in for the Lebo casting SDK's media description (com.hpplay.sdk.source.bean.MediaAssetBean).
package com.hpplay.sdk.source.bean;

public class MediaAssetBean {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
