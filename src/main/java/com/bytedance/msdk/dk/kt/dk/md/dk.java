package com.bytedance.msdk.dk.kt.dk.md;

import java.util.Map;

/**
 * Listener of a custom reward/full-screen video loader: load result, cache, show, click, close, completion, error, skip and reward.
 */
public interface dk {
    void dk(double ecpm, Map<String, Object> extra);

    void dk(com.bytedance.msdk.api.kt.dk.yp.dk_2 error);

    void dk(Map<String, Object> extra);

    void a();

    void md();

    void wh();

    void la();

    void p();

    void sx();

    void vl();

    void dk(com.bytedance.msdk.api.v.dk reward);
}
