package com.cx.p2p.utils;

import android.content.Context;

import com.welsalio.app.utlis.DeviceDataUtils;

/**
 * The user id sent to the signalling server: the app's own device id.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceId(Context context) {
        return DeviceDataUtils.getDeviceId(context);
    }
}
