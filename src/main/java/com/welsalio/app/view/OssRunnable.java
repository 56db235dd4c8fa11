package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.OSS;

/**
 * OSS线程
 */
class OssRunnable implements Runnable {
    final OssCallback ossCallback;
    final OSS oss;

    static {
        ClassInitHelper.classes8Init0(9);
    }

    /**
     * Captures the callback and the received OSS so that run() can act on them.
     */
    OssRunnable(OssCallback ossCallback, OSS oss) {
        this.ossCallback = ossCallback;
        this.oss = oss;
    }

    @Override
    public native void run();
}
