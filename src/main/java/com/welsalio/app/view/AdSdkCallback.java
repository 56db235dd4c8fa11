package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告初始化结果回调
 */
class AdSdkCallback implements TTAdSdk.Callback {
    /**
     * Ad SDK init result. fail passes the SDK's error code and message.
     */
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(208);
    }

    AdSdkCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void success();

    @Override
    public native void fail(int code, String message);
}
