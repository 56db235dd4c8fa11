// Stand-in for the Lebo casting SDK's play request (com.hpplay.sdk.source.api.LelinkPlayerInfo).
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {
    int type;
    LelinkServiceInfo serviceInfo;
    MediaAssetBean mediaAsset;
    String localPath;

    public void setType(int type) {
        this.type = type;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo info) {
        this.serviceInfo = info;
    }

    public void setMediaAsset(MediaAssetBean mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
