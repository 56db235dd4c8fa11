/*
 * Hands the shared start-up log of GrayscaleHandler to Umeng crash reports, so a crash carries the
 * steps logged before it.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.umeng.umcrash.UMCrashCallback;

/**
 * 崩溃信息回调
 */
class CrashCallback implements UMCrashCallback {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(200);
    }

    CrashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public String onCallback() {
        return GrayscaleHandler.logBuffer.toString();
    }
}
