// Stand-in for the GroMore mediation SDK's ad extra info handle (obfuscated name) (com.bytedance.msdk.api.kt.dk.wh.md).
package com.bytedance.msdk.api.kt.dk.wh;

public interface md {
}
