/*
 * Carries the outcome of the backstage config request to the main thread as a code chosen by
 * MacCmsCallback, and picks the next step for it: the config, a retry dialog, or one of two
 * location dialogs.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.AppConfig;

class ConfigRunnable implements Runnable {
    final MacCmsCallback macCmsCallback;
    final int code;

    static {
        ClassInitHelper.classes8Init0(28);
    }

    ConfigRunnable(MacCmsCallback macCmsCallback, int code) {
        this.macCmsCallback = macCmsCallback;
        this.code = code;
    }

    /**
     * 0: the backstage config arrived; 1: no server answered (the OSS tips, retry or quit);
     * 2: no location could be had; 3: the location permission is missing.
     */
    @Override
    public void run() {
        SplashActivity activity = macCmsCallback.activity;
        switch (code) {
            case 0:
                activity.getConfigure(AppConfig.backstageConfig);
                break;
            case 1:
                // currentOSS was set by OssRunnable before the config request went out, so its
                // tips text is available here.
                activity.tipsDialog.setTitle("提示")
                        .setContent(activity.currentOSS.getTips_text())
                        .setButtonTitle("退出", "重试")
                        .setButtonClickListener(new ButtonListener(activity))
                        .show();
                break;
            case 2:
                activity.mandatoryPermission(true);
                break;
            // Any code other than 0, 1 or 2 lands here, so MacCmsCallback's 3 (permission missing)
            // shows the permission variant of the dialog.
            default:
                activity.mandatoryPermission(false);
                break;
        }
    }
}
