/*
 * Stores the OAID that Umeng finds asynchronously in AppConfig, where CustomController reads it
 * for the ad SDK at each request.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.welsalio.app.AppConfig;

/**
 * OAID
 */
class OaidListener implements OnGetOaidListener {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(203);
    }

    OaidListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetOaid(String oaid) {
        AppConfig.oaid = oaid;
    }
}
