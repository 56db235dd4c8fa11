// Stand-in for the Lebo casting SDK's device helper (com.hpplay.common.utils.DeviceUtil): reads the
// Android id from the system settings.
package com.hpplay.common.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
