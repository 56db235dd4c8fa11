package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * OAID
 */
class OaidListener implements OnGetOaidListener {
    /**
     * Keeps the splash activity that receives the OAID from the Umeng SDK.
     */
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(203);
    }

    OaidListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onGetOaid(String oaid);
}
