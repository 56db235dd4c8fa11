// Stand-in for the iQiyi SSP ad SDK's video autoplay policy (com.mcto.sspsdk.QyVideoPlayOption).
package com.mcto.sspsdk;

public enum QyVideoPlayOption {
    ALWAYS,
    WIFI,
    MANUAL
}
