// Stand-in for the GroMore mediation SDK's custom ad load listener (obfuscated name) (com.bytedance.msdk.api.kt.dk.yp.kt.yp).
package com.bytedance.msdk.api.kt.dk.yp.kt;

import java.util.List;

public interface yp {
    boolean md();

    boolean a();

    void dk(List ads);

    void dk(com.bytedance.msdk.api.kt.dk.yp.dk_2 error);
}
