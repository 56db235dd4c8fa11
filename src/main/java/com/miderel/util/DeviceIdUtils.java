package com.miderel.util;

import android.content.Context;

import com.welsalio.app.utlis.DeviceDataUtils;

/**
 * The device id that the hotfix server requests carry: the app's own id.
 */
public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    public static String getDeviceId(Context context) {
        return DeviceDataUtils.getDeviceId(context);
    }
}
