/*
 * Supplier for the name "穿山甲". It sets up TTAdSdk with the key's supplier id, the app name and a
 * custom controller, starts it, and maps each ad type to a Pangolin ad class. Setup depends on the
 * app type. When AppConfig.appType is XIAFAN, it runs only if firstRequestPermissionKey is 1. For
 * any other app type it runs on every initSDK call that has a supplier id.
 */
package com.welsalio.ad.supplier.child;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.belroto.R;
import com.welsalio.AppType;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.advertisements.pangolin.PangolinBannerAdvertisement;
import com.welsalio.ad.advertisements.pangolin.PangolinFlowAdvertisement;
import com.welsalio.ad.advertisements.pangolin.PangolinInterstitialAdvertisement;
import com.welsalio.ad.advertisements.pangolin.PangolinRewardAdvertisement;
import com.welsalio.ad.advertisements.pangolin.PangolinSplashAd;
import com.welsalio.ad.supplier.BaseAdSupplier;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.StringUtils;

/**
 * 穿山甲 广告商
 */
public class PangolinSupplier extends BaseAdSupplier {
    @Override
    public void initSDK(Context activity, AdConfig.AdKey adKey) {
        if (null != adKey && !StringUtils.isEmpty(adKey.suppliersId)) {
            // The key is stored before the app-type check, so the get*Ad methods build ad objects
            // even on the XIAFAN path where the setup below does not run.
            this.setAdKey(adKey);


            if (AppConfig.appType == AppType.XIAFAN) {
                // With any other value nothing is set up here, and nothing in this class repeats
                // the attempt later.
                if (com.welsalio.app.view.custom.config.AppConfig.firstRequestPermissionKey == 1) {
                    initTTAdSdk(activity, adKey);
                }
            } else {
                initTTAdSdk(activity, adKey);
            }

        }
    }


    private void initTTAdSdk(Context activity, AdConfig.AdKey adKey) {

        // init receives the whole configuration first; start is then called with a callback whose
        // outcome is only logged, and this class keeps no record of success or failure.
        TTAdSdk.init(activity,
                new TTAdConfig.Builder()
                        .appId(adKey.suppliersId)
                        .appName(activity.getString(R.string.app_name))
                        .useMediation(true)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //开启调试日志
                        .directDownloadNetworkType(4) //允许直接下载的网络状态
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .customController(new TTCustomController() {
                            // Every permission query of this controller, including alist, answers
                            // true, granting the SDK the use of Wi-Fi state, phone state, Android
                            // ID and location.
                            @Override
                            public boolean isCanUseWifiState() {
                                return true;
                            }

                            @Override
                            public boolean alist() {
                                return true;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                return true;
                            }

                            @Nullable
                            @Override
                            public String getDevOaid() {
                                // The OAID is read from AppConfig.oaid each time the SDK asks, so
                                // a value set later is picked up by later queries. It may be null,
                                // as the annotation allows.
                                return AppConfig.oaid;
                            }
                        })
                        .build());

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("广告", "穿山甲广告启动成功");
            }

            @Override
            public void fail(int code, String msg) {
                // A failure is only logged with the SDK's message and code. initSDK has already
                // returned and does not learn of it.
                Log.i("广告", "穿山甲广告启动失败。原因：" + msg + ",code=" + code);
            }
        });
    }

    @Override
    protected Advertisement createInformationAd(boolean showAd, AdConfig.AdKey adKey) {
        return new PangolinFlowAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createInsertScreenAd(boolean showAd, AdConfig.AdKey adKey) {
        return new PangolinInterstitialAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createNativeAd(boolean showAd, AdConfig.AdKey adKey) {
        return new PangolinBannerAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createRewardVideoAd(boolean showAd, AdConfig.AdKey adKey) {
        return new PangolinRewardAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createSplashAd(boolean showAd, AdConfig.AdKey adKey) {
        return new PangolinSplashAd(showAd, adKey);
    }

    @Override
    public String getName() {
        // Must match the slot name mapped to PangolinKey in AdSupplierManager.
        return "穿山甲";
    }
}
