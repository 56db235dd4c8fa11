/*
 * Receives the backstage config request's results from GrayscaleHandler and maps each to a code
 * for ConfigRunnable on the main thread: 0 success, 2 a hard failure, 1 any other failure, 3 a
 * missing location permission. Failures and server switches are also written to the shared
 * start-up log.
 */
package com.welsalio.app.view;

import android.annotation.SuppressLint;

import bxhd.ClassInitHelper;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.obj.BackstageConfig;

/**
 * 后台配置CMS
 */
class MacCmsCallback implements GrayscaleHandler.RequestMacCmsCallBack {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(198);
    }

    MacCmsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BackstageConfig backstageConfig) {
        // Stored here, before the hop to the main thread, and stored again by getConfigure.
        AppConfig.backstageConfig = backstageConfig;
        activity.runOnUiThread(new ConfigRunnable(this, 0));
    }

    @Override
    public void onFailed(Object error, boolean hardFailure) {
        GrayscaleHandler.logBuffer.append("后台配置：").append(error).append("\n");
        activity.runOnUiThread(new ConfigRunnable(this, hardFailure ? 2 : 1));
    }

    @Override
    public void onUnPermission() {
        activity.runOnUiThread(new ConfigRunnable(this, 3));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void serverChange(int our, String position, String server) {
        // our is zero-based, so the log counts servers from 1: index 0 is logged as the 1st
        // server.
        GrayscaleHandler.logBuffer.append(String.format("%s：切换到第%d个服务器 %s\n", position, our + 1, server));
    }
}
