// Stand-in for the GroMore mediation SDK's custom-adapter config (obfuscated name) (com.bytedance.msdk.api.kt.dk.yp.yp.yp).
package com.bytedance.msdk.api.kt.dk.yp.yp;

public interface yp {
    int pd();
}
