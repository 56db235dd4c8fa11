package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.bytedance.sdk.djx.DJXSdk;

/**
 * 短剧启动监听
 */
class DjxStartListener implements DJXSdk.StartListener {
    /**
     * Reports whether the short drama SDK started. It reaches the activity through adSdkCallback.
     */
    final AdSdkCallback adSdkCallback;

    static {
        ClassInitHelper.classes8Init0(147);
    }

    DjxStartListener(AdSdkCallback adSdkCallback) {
        this.adSdkCallback = adSdkCallback;
    }

    @Override
    public native void onStartComplete(boolean success, String message);
}
