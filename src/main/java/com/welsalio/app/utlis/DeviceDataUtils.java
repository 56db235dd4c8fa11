package com.welsalio.app.utlis;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device information: the app's device id (the one implementation that
 * {@code com.cx.p2p.utils.DeviceUtils} and {@code com.miderel.util.DeviceIdUtils} also answer
 * with), screen size, storage and device type.
 */
public final class DeviceDataUtils {

    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * ANDROID_ID that a whole series of old devices shares, so it identifies nothing.
     */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private static String deviceId;

    private DeviceDataUtils() {
    }

    /**
     * Kinds of device, named as the server and the crash report show them.
     */
    public enum DeviceType {
        PHONE("phone"),
        TABLET("pad"),
        TV("tv");

        private final String name;

        DeviceType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * A stable id for this installation: the ANDROID_ID when the system has a usable one,
     * otherwise a random UUID. It is kept in the settings file, so later calls (and a changed
     * ANDROID_ID) give the same id.
     */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId != null) {
            return deviceId;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String id = SharedPrefUtils.getString(KEY_DEVICE_ID, "", appContext);
        if (StringUtils.isEmpty(id)) {
            id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (StringUtils.isEmpty(id) || SHARED_ANDROID_ID.equals(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            SharedPrefUtils.putString(KEY_DEVICE_ID, id, appContext);
        }
        deviceId = id;
        return id;
    }

    /**
     * A user name made from the device id; letters and digits only, so it can go into a URL as
     * it is.
     */
    public static String generateAliasName(Context context) {
        String id = getDeviceId(context);
        return "user" + (id.length() > 8 ? id.substring(0, 8) : id);
    }

    public static DeviceType getDeviceType(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return DeviceType.TV;
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return DeviceType.TABLET;
        }
        return DeviceType.PHONE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen size in pixels, as "width*height".
     */
    public static String getResolvingPower(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * A byte count in readable units ("1.23 MB").
     */
    public static String formateFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Free space of the internal storage, readable.
     */
    public static String getROMAvailableSize(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return Formatter.formatFileSize(context, statFs.getAvailableBytes());
    }

    /**
     * Used space of the internal storage, readable.
     */
    public static String getUsedROMSize(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return Formatter.formatFileSize(context, statFs.getTotalBytes() - statFs.getAvailableBytes());
    }
}
