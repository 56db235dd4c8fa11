/*
 * Tells the Pangolin ad SDK which device data it may use. Most answers check at each call whether
 * the matching Android permission is granted. The rest follow the user's choices stored through
 * SharedPrefUtils and the OAID that OaidListener stores.
 */
package com.welsalio.app.view;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import bxhd.ClassInitHelper;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.SharedPrefUtils;

/**
 * 穿山甲广告控制器
 */
class CustomController extends TTCustomController {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(202);
    }

    CustomController(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The app list only with personalised ads switched on in the settings.
     */
    @Override
    public boolean alist() {
        // Defaults to false, so a user who never set the switch shares no app list.
        return SharedPrefUtils.getBoolean("personalized_advertising", false, activity);
    }

    @Override
    public String getDevOaid() {
        // Whatever OaidListener last stored; before Umeng answers, the initial value of
        // AppConfig.oaid.
        return AppConfig.oaid;
    }

    /**
     * Only when the user allowed the location on the splash screen.
     */
    @Override
    public boolean isCanUseLocation() {
        // Both are needed: a stored yes without the runtime grant gives false, and so does a grant
        // after the user declined on the location card, which stores false.
        return SharedPrefUtils.getBoolean("access_fine_location", false, activity) && granted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * No location is handed over; the SDK finds it itself where allowed.
     */
    @Override
    public TTLocation getTTLocation() {
        return null;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return granted(Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public String getDevImei() {
        // No IMEI is given, whatever the phone-state permission says.
        return null;
    }

    @Override
    public boolean isCanUseWifiState() {
        return granted(Manifest.permission.ACCESS_WIFI_STATE);
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public boolean isCanUseAndroidId() {
        // Android ID use is allowed with no permission or setting checked.
        return true;
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        return granted(Manifest.permission.RECORD_AUDIO);
    }

    private boolean granted(String permission) {
        // Checked against the activity at each call, so grants or revocations made after start-up
        // are seen.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
