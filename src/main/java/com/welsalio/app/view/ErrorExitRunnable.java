package com.welsalio.app.view;

import android.content.DialogInterface;
import android.os.Process;

import bxhd.ClassInitHelper;

/**
 * 错误退出
 */
class ErrorExitRunnable implements Runnable {
    /**
     * Keeps the code and message from the failed ad SDK init for use in run().
     */
    final AdSdkCallback adSdkCallback;
    final int code;
    final String message;

    static {
        ClassInitHelper.classes8Init0(145);
    }

    ErrorExitRunnable(AdSdkCallback adSdkCallback, int code, String message) {
        this.adSdkCallback = adSdkCallback;
        this.code = code;
        this.message = message;
    }


    @Override
    public native void run();

    /**
     * Kills the process no matter which button was pressed.
     */
    static void closeAppOnError(DialogInterface dx, int i) {
        Process.killProcess(Process.myPid());
    }
}
