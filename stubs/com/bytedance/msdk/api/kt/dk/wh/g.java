// Stand-in for the GroMore mediation SDK's landing-page listener (obfuscated name) (com.bytedance.msdk.api.kt.dk.wh.g).
package com.bytedance.msdk.api.kt.dk.wh;

public interface g {
    /**
     * Wraps the listener for the bridge; the stand-in passes it through.
     */
    static g dk(g listener) {
        return listener;
    }
}
