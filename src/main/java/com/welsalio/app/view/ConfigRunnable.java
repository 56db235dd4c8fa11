package com.welsalio.app.view;

import bxhd.ClassInitHelper;

class ConfigRunnable implements Runnable {
    final MacCmsCallback macCmsCallback;
    final int code;

    static {
        ClassInitHelper.classes8Init0(28);
    }

    /**
     * Holds the callback and an int code for run() to act on.
     */
    ConfigRunnable(MacCmsCallback macCmsCallback, int code) {
        this.macCmsCallback = macCmsCallback;
        this.code = code;
    }

    @Override
    public native void run();
}
