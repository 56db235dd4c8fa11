// Stand-in for the GroMore mediation SDK's load error (decompiler-renamed class) (com.bytedance.msdk.api.kt.dk.yp.dk_2).
package com.bytedance.msdk.api.kt.dk.yp;

public class dk_2 {
    public final int code;
    public final String message;

    public dk_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
