// Stand-in for the GroMore mediation SDK's per-activity handle factory (obfuscated name) (com.bytedance.msdk.api.kt.dk.yp.la.wh).
package com.bytedance.msdk.api.kt.dk.yp.la;

import android.app.Activity;

public interface wh {
    com.bytedance.sdk.openadsdk.x.yp.yp.wh dk(Activity activity);
}
