// Stand-in for the Pangle SDK's reward/show callback type (obfuscated name); the host only passes it on (com.bytedance.sdk.openadsdk.ox.dk.yp.dk.dk).
package com.bytedance.sdk.openadsdk.ox.dk.yp.dk;

public interface dk {
}
