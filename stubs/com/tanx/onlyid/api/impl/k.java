// Stand-in for the Tanx OAID library's provider class com.tanx.onlyid.api.impl.k (obfuscated name the code uses; ad-SDK part that no registry serves).
package com.tanx.onlyid.api.impl;

import android.content.Context;

import com.tanx.onlyid.api.OAIDException;

import cn.evvitra.ad.inland.core.OaidCallbackWrapper;

/**
 * The device's OAID provider. No vendor OAID service exists here, so every request ends in the
 * callback's error, as the library does on unsupported devices.
 */
public final class k {

    private k() {
    }

    public static k a(Context context) {
        return new k();
    }

    public void a(OaidCallbackWrapper callback) {
        callback.oaidError(new OAIDException("OAID is not supported on this device"));
    }
}
