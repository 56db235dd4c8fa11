package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdError2;
import com.welsalio.ad.OnAdvertisementListener;

/**
 * 广告监听器
 */
class AdListener implements OnAdvertisementListener {
    /**
     * Splash ad events for the activity. onCompleted gets a flag and onError gets an AdError2.
     */
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(201);
    }

    AdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onShow();

    @Override
    public native void onClick();

    @Override
    public native void onCompleted(boolean tip);

    @Override
    public native void onError(AdError2 error);

    @Override
    public native void onSuccess();
}
