// Stand-in for the GroMore mediation SDK's native ad load listener (obfuscated name) (com.bytedance.msdk.api.kt.dk.yp.la.v).
package com.bytedance.msdk.api.kt.dk.yp.la;

import java.util.List;

public interface v {
    boolean md();

    boolean a();

    void dk(List ads);

    void dk(com.bytedance.msdk.api.kt.dk.yp.dk_2 error);
}
