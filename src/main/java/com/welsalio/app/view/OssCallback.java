/*
 * Receives the OSS config request's result and moves it to the main thread through OssRunnable. A
 * failure is logged with the request address and then handled as a success with the default OSS
 * config, so a failure never stops the start at this step.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.OSS;

/**
 * OSS回调
 */
class OssCallback implements GrayscaleHandler.RequestOSSCallBack {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(197);
    }

    OssCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OSS oss) {
        activity.runOnUiThread(new OssRunnable(this, oss));
    }

    private String logLine(String url, String message) {
        return url + "：" + message + "\n";
    }

    /**
     * Without the OSS config the start goes on with the built-in defaults.
     */
    @Override
    public void onFailed(Object error) {
        GrayscaleHandler.logBuffer.append(logLine(AppConfig.localServerUrl + "api.php/settings/oss", String.valueOf(error)));
        onSuccess(OSS.generateDefaultOSS());
    }
}
