// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXVodPlayConfig: request headers and buffer size
// for a TXVodPlayer.
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {
    Map<String, String> headers;
    float maxBufferSize;

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMaxBufferSize(float maxBufferSize) {
        this.maxBufferSize = maxBufferSize;
    }
}
