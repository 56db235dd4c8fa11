package com.welsalio.app.view;

import android.annotation.SuppressLint;

import bxhd.ClassInitHelper;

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

    /**
     * Backstage config results. onFailed flags a hard failure.
     */
    @Override
    public native void onSuccess(BackstageConfig backstageConfig);

    @Override
    public native void onFailed(Object error, boolean hardFailure);

    @Override
    public native void onUnPermission();

    /**
     * DefaultLocale is suppressed for string formatting done without an explicit Locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public native void serverChange(int our, String position, String server);
}
