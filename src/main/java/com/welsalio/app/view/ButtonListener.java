package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.interfaces.ButtonClickListener;

class ButtonListener implements ButtonClickListener {
    /**
     * Handles confirm and cancel for a dialog shown by the splash activity.
     */
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(199);
    }

    ButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void confirm();

    @Override
    public native void cancel();
}
