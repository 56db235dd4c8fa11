// Stand-in for the Fanti (ixvovo) ad SDK's play-progress monitor point (com.ixvovo.openadsdk.common.IMonitorInfo).
package com.ixvovo.openadsdk.common;

public interface IMonitorInfo {
    int getTime();

    String getUrl();
}
