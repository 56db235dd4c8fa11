package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.utils.JwtUtils;
import com.welsalio.global.ThreadPool;
import com.welsalio.location.PureLocationInfo;
import com.welsalio.location.ServerLocationInfo;
import com.welsalio.location.VivoLocationInfo;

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

    /**
     * Keeps the OSS config and takes its addresses (with the chat session) and contact; the
     * environment checks run in the background.
     */
    @Override
    public void run() {
        ossCallback.activity.currentOSS = oss;
        if (!StringUtils.isEmpty(oss.getChat_server())) {
            AppConfig.remoteServerUrl = oss.getChat_server();
            // The chat pages open with a session: this device's token for the chat server.
            AppConfig.sessionToken = JwtUtils.generateToken(DeviceDataUtils.getDeviceId(ossCallback.activity));
        }
        if (!StringUtils.isEmpty(oss.getFile_upload_url())) {
            AppConfig.deviceToken = oss.getFile_upload_url();
        }
        // The location providers that ask the app's own servers.
        PureLocationInfo.ip = oss.getIp_url1();
        ServerLocationInfo.ip = oss.getIp_url2();
        VivoLocationInfo.url = oss.getIp_url3();
        if (oss.getContact_us() != null) {
            com.welsalio.app.view.custom.config.AppConfig.contactInfo = oss.getContact_us();
        }
        ThreadPool.submit(new TipsRunnable(this));
    }
}
