package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.interfaces.ButtonClickListener;

/**
 * 错误警告
 */
class TipsRunnable implements Runnable {
    final OssRunnable ossRunnable;

    static {
        ClassInitHelper.classes8Init0(261);
    }

    TipsRunnable(OssRunnable ossRunnable) {
        this.ossRunnable = ossRunnable;
    }

    @Override
    public native void run();

    private void showVpnWarning() {
        // Uses the activity's tipsDialog, so that field must be set before this runs. The buttons
        // are "取消" and "退出".
        ossRunnable.ossCallback.activity.tipsDialog.setTitle("提示")
                .setContent("不允许开启VPN进入，请关闭VPN再打开APP谢谢")
                .setButtonTitle("取消", "退出")
                .setButtonClickListener(new ButtonClickListener() {
                    static {
                        ClassInitHelper.classes8Init0(242);
                    }

                    @Override
                    public native void confirm();

                    @Override
                    public native void cancel();
                }).show();
    }

    private void acceptPolicy() {
        // Goes through the chain to the activity's agreePrivacyPolicy.
        ossRunnable.ossCallback.activity.agreePrivacyPolicy();
    }

    public void onVpnWarningShown() {
        showVpnWarning();
    }

    public void onPolicyAccepted() {
        acceptPolicy();
    }
}
