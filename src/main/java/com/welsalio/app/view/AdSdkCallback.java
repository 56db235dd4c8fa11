/*
 * Continues the start once the Pangolin ad SDK has answered. On success the short-drama SDK is
 * initialised from SDK_Setting.json and started, and DjxStartListener takes over. On failure the
 * exit dialog is posted to the main thread, as this callback need not arrive there.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告初始化结果回调
 */
class AdSdkCallback implements TTAdSdk.Callback {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(208);
    }

    AdSdkCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The short-drama SDK starts on top of the ad SDK.
     */
    @Override
    public void success() {
        DJXSdk.init(activity, "SDK_Setting.json", new DJXSdkConfig.Builder().debug(false).build());
        DJXSdk.start(new DjxStartListener(this));
    }

    @Override
    public void fail(int code, String message) {
        activity.runOnUiThread(new ErrorExitRunnable(this, code, message));
    }
}
