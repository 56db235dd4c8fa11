// Stand-in for the Tanx OAID library's com.tanx.onlyid.api.IdStorageManager (ad-SDK part that no registry serves; a and b are the obfuscated names the code uses).
package com.tanx.onlyid.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps stored ids (KEY_OAID ...) in private preferences, field {@code b}.
 */
public final class IdStorageManager {

    private static final String PREFS_NAME = "tanx_onlyid";

    /**
     * The preferences; null when the manager was made without a context.
     */
    public final SharedPreferences b;

    private IdStorageManager(Context context) {
        b = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static IdStorageManager a(Context context) {
        return new IdStorageManager(context);
    }
}
