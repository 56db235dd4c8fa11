// Stand-in for the GroMore mediation SDK's full-screen ad listener (obfuscated name) (com.bytedance.msdk.api.kt.dk.a.dk).
package com.bytedance.msdk.api.kt.dk.a;

public interface dk {
    void dk();

    void a();

    void yp();

    void v();

    void kt();
}
