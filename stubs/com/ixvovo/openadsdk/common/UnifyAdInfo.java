// Stand-in for the Fanti (ixvovo) ad SDK's ad as served: the stand-in ad is a picture ad with no video, no landing page and no tracking urls (com.ixvovo.openadsdk.common.UnifyAdInfo).
package com.ixvovo.openadsdk.common;

import com.ixvovo.openadsdk.api.INativeAd;
import com.ixvovo.openadsdk.entity.insight.AdApkInfo;
import com.ixvovo.openadsdk.entity.insight.AdDspDisplayInfo;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UnifyAdInfo implements INativeAd {
    @Override
    public VideoInfo getVideoInfo() {
        return null;
    }

    @Override
    public ImageInfo getImageInfo() {
        return () -> "";
    }

    public List<String> getCsmMonitorList() {
        return Collections.emptyList();
    }

    public List<IMonitorInfo> getPlayingMonitorList() {
        return Collections.emptyList();
    }

    public AdDspDisplayInfo getAdDspDisplayInfo() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public AdApkInfo getAdApkInfo() {
        return null;
    }

    public String getDpUrl() {
        return "";
    }

    public String getLdpUrl() {
        return "";
    }
}
