// Stand-in for the GroMore mediation SDK's ad extra info handle (obfuscated name) (com.bytedance.msdk.api.kt.dk.v.kt).
package com.bytedance.msdk.api.kt.dk.v;

public interface kt {
}
