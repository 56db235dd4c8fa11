// Stand-in for the GroMore mediation SDK's reward verification result (obfuscated name) (com.bytedance.msdk.api.v.dk).
package com.bytedance.msdk.api.v;

import java.util.Map;

public interface dk {
    boolean dk();

    float yp();

    String v();

    Map<String, Object> kt();
}
