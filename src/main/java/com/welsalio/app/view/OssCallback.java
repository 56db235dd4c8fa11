package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.OSS;

/**
 * OSS回调
 */
class OssCallback implements GrayscaleHandler.RequestOSSCallBack {
    /**
     * Receives the OSS request result. onFailed takes an untyped Object error.
     */
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(197);
    }

    OssCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(OSS oss);

    private native String b(String url, String message);

    @Override
    public native void onFailed(Object error);
}
