// Stand-in for com.device.id.DeviceChecker (a closed emulator-detection library, a Kotlin object, that no registry serves).
package com.device.id;

import android.os.Build;

/**
 * Tells a real device from an emulator by the build properties emulators are known to report.
 */
public final class DeviceChecker {

    public static final DeviceChecker INSTANCE = new DeviceChecker();

    private DeviceChecker() {
    }

    /**
     * False when the build looks like the Android emulator, Genymotion or another SDK image.
     */
    public boolean isReal() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        boolean emulator = fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
                || "google_sdk".equals(product)
                || product.startsWith("sdk")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox86");
        return !emulator;
    }
}
