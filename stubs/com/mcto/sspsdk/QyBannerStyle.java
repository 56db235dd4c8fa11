// Stand-in for the iQiyi SSP ad SDK's banner styles (com.mcto.sspsdk.QyBannerStyle).
package com.mcto.sspsdk;

public enum QyBannerStyle {
    QYBANNER_STRIP,
    QYBANNER_TITLEBELOW
}
