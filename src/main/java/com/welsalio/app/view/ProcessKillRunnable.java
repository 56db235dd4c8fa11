/*
 * Runs on the main thread once the short-drama SDK has reported its start. A failure shows a
 * dialog that cannot be cancelled and stops the start there. A success loads the splash ad as
 * fetchSplashAD does, but with NestedAdListener.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.global.ThreadUtils;

class ProcessKillRunnable implements Runnable {
    final DjxStartListener djxStartListener;
    /**
     * The short-drama SDK's error; null when it started.
     */
    final String message;

    static {
        ClassInitHelper.classes8Init0(0);
    }

    ProcessKillRunnable(DjxStartListener djxStartListener, String message) {
        this.djxStartListener = djxStartListener;
        this.message = message;
    }

    static void killProcessOnConfirm(DialogInterface dialog, int which) {
        Process.killProcess(Process.myPid());
    }

    /**
     * A short-drama SDK that did not start ends the app; otherwise the splash ad loads, unless the
     * backstage config switches it off.
     */
    @Override
    public void run() {
        SplashActivity activity = djxStartListener.adSdkCallback.activity;
        if (message != null) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("短剧初始化失败：" + message)
                    .setCancelable(false)
                    .setPositiveButton("确定", DialogNoOpListener.INSTANCE)
                    .show();
            return;
        }
        BackstageConfig.Ad ad = AppConfig.backstageConfig.ad;
        // start_page 1 turns the splash ad on; a config with no ad section also gets the ad, since
        // only a non-null section with another value skips to the index.
        if (ad != null && ad.start_page != 1) {
            activity.toIndex();
            return;
        }
        // The 5-second time-out is posted before the load, so an ad that never shows still ends in
        // toIndex; onShow removes it.
        ThreadUtils.postDelayed(activity.task, 5000);
        AdManager.splashAd(new AdInfo.Buildr(activity).setContainer(activity.adContainer)
                .setListener(new NestedAdListener(this)).build());
    }
}
