package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;

/**
 * 穿山甲广告控制器
 */
class CustomController extends TTCustomController {
    /**
     * Ad SDK privacy controller. Each isCanUse method tells the SDK whether it may use that
     * capability. getDevOaid and getDevImei supply the identifiers themselves.
     */
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(202);
    }

    CustomController(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public native boolean alist();

    @Override
    public native String getDevOaid();

    @Override
    public native boolean isCanUseLocation();

    @Override
    public native TTLocation getTTLocation();

    @Override
    public native boolean isCanUsePhoneState();

    @Override
    public native String getDevImei();

    @Override
    public native boolean isCanUseWifiState();

    @Override
    public native boolean isCanUseWriteExternal();

    @Override
    public native boolean isCanUseAndroidId();

    @Override
    public native boolean isCanUsePermissionRecordAudio();
}
