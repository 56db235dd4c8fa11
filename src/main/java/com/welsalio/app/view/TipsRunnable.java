/*
 * Runs the start's environment checks on a pool thread once OssRunnable has stored the OSS config.
 * It waits for the certificate and package lists, then checks for a connected VPN and for packages
 * and certificates that the OSS config names. Afterwards it posts either the warning path or the
 * go-on path to the main thread. The two public helpers at the end show the VPN warning dialog or
 * continue with agreePrivacyPolicy.
 */
package com.welsalio.app.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.SystemClock;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.interfaces.ButtonClickListener;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.view.custom.config.VpnConfig;
import com.welsalio.global.utils.AppUtils;

import java.security.cert.X509Certificate;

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

    /**
     * Runs in the background: once the device lists are read (a few seconds at most), a VPN
     * (while VpnConfig forbids it), an installed app or a user certificate that the OSS config
     * lists stops the start with the warning; otherwise the start goes on.
     */
    @Override
    public void run() {
        SplashActivity activity = ossRunnable.ossCallback.activity;
        OSS oss = ossRunnable.oss;
        // Waits at most 3 seconds of uptime, polling every 20 ms. For example, lists ready after
        // 500 ms end the loop after about 25 polls, while a read still running at 3 s leaves its
        // list out of the checks below.
        long end = SystemClock.uptimeMillis() + 3000;
        while (!(SplashActivity.loadCertificate && SplashActivity.loadPackName) && SystemClock.uptimeMillis() < end) {
            SystemClock.sleep(20);
        }
        boolean blocked = false;
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : manager.getAllNetworks()) {
            NetworkInfo info = manager.getNetworkInfo(network);
            if (info != null && info.getType() == ConnectivityManager.TYPE_VPN && info.isConnected()) {
                // A connected VPN blocks only while VpnConfig.vpnState is 0; |= keeps any earlier
                // hit.
                blocked |= VpnConfig.vpnState == 0;
            }
        }
        // Each list is checked only if its read finished, so a read that ran past the wait counts
        // as nothing found.
        if (oss.getPackages() != null && SplashActivity.loadPackName) {
            for (String name : SplashActivity.appPackNames) {
                blocked |= oss.getPackages().contains(name);
            }
        }
        if (oss.getCa_list() != null && SplashActivity.loadCertificate) {
            for (X509Certificate certificate : SplashActivity.certificateList) {
                // The subject in RFC 2253 form; a CA entry matches by substring on CN= plus its
                // common name, e.g. an entry Foo matches a subject holding CN=Foo or CN=FooBar.
                String subject = certificate.getSubjectX500Principal().getName();
                for (OSS.CA ca : oss.getCa_list()) {
                    blocked |= ca.common_name != null && subject.contains("CN=" + ca.common_name);
                }
            }
        }
        // The result reaches the UI through the main thread, as this one is a pool thread.
        activity.runOnUiThread(blocked ? new SplashDeferredRunnable(this) : new SplashNestedRunnable(this));
    }

    private void showVpnWarning() {
        ossRunnable.ossCallback.activity.tipsDialog.setTitle("提示")
                .setContent("不允许开启VPN进入，请关闭VPN再打开APP谢谢")
                .setButtonTitle("取消", "退出")
                .setButtonClickListener(new ButtonClickListener() {
                    static {
                        ClassInitHelper.classes8Init0(242);
                    }

                    /**
                     * 退出
                     */
                    @Override
                    public void confirm() {
                        AppUtils.closeApp();
                    }

                    /**
                     * 取消: the warning closes and the start stays stopped.
                     */
                    @Override
                    public void cancel() {
                    }
                }).show();
    }

    private void acceptPolicy() {
        ossRunnable.ossCallback.activity.agreePrivacyPolicy();
    }

    public void onVpnWarningShown() {
        showVpnWarning();
    }

    public void onPolicyAccepted() {
        acceptPolicy();
    }
}
