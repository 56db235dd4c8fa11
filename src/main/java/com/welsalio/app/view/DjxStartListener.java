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

    /**
     * Goes on on the main thread; the message stays only when the SDK did not start.
     */
    @Override
    public void onStartComplete(boolean success, String message) {
        adSdkCallback.activity.runOnUiThread(new ProcessKillRunnable(this, success ? null : message));
    }
}
