// Stand-in for the Fanti (ixvovo) ad SDK's download request passed to its download activity (com.ixvovo.openadsdk.download.filter.DownloadDataFilter).
package com.ixvovo.openadsdk.download.filter;

import com.ixvovo.openadsdk.common.UnifyAdInfo;
import com.ixvovo.openadsdk.entity.insight.AdApkInfo;
import java.io.Serializable;

public class DownloadDataFilter implements Serializable {
    private final transient UnifyAdInfo adInfo;
    private final AdApkInfo apkInfo;

    public DownloadDataFilter(UnifyAdInfo adInfo, AdApkInfo apkInfo) {
        this.adInfo = adInfo;
        this.apkInfo = apkInfo;
    }
}
