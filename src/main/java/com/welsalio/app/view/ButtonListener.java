/*
 * Buttons of the dialog shown when no server answered: one restarts from agreePrivacyPolicy with
 * the same OSS config, the other closes the app.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.interfaces.ButtonClickListener;
import com.welsalio.global.utils.AppUtils;

class ButtonListener implements ButtonClickListener {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(199);
    }

    ButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * 重试: the backstage config is requested again.
     */
    @Override
    public void confirm() {
        activity.agreePrivacyPolicy();
    }

    /**
     * 退出
     */
    @Override
    public void cancel() {
        AppUtils.closeApp();
    }
}
