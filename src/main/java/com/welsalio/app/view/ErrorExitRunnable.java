/*
 * Shows on the main thread why the Pangolin ad SDK failed to start, with its code and message. The
 * dialog cannot be cancelled and has a single exit button.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;

import bxhd.ClassInitHelper;

/**
 * 错误退出
 */
class ErrorExitRunnable implements Runnable {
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


    /**
     * The app cannot run without its ad SDK: the error is shown and its button closes the app.
     */
    @Override
    public void run() {
        new AlertDialog.Builder(adSdkCallback.activity)
                .setTitle("提示")
                .setMessage("初始化失败（" + code + "）：" + message)
                .setCancelable(false)
                .setPositiveButton("退出", DialogAcknowledgeListener.INSTANCE)
                .show();
    }

    /**
     * Kills this process at once; no activity is finished first.
     */
    static void closeAppOnError(DialogInterface dx, int i) {
        Process.killProcess(Process.myPid());
    }
}
