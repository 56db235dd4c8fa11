// Stand-in for the Pangle SDK's per-activity ad handle (obfuscated name) (com.bytedance.sdk.openadsdk.x.yp.yp.wh).
package com.bytedance.sdk.openadsdk.x.yp.yp;

public interface wh {
    void yp();

    void dk(com.bytedance.sdk.openadsdk.ox.dk.yp.dk.dk callback);

    void dk(String reason);

    void dk();

    boolean v();
}
