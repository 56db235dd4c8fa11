/*
 * Runs one ad request against a chosen supplier. The constructor picks the supplier by index.
 * startAd first asks the user service whether the device is VIP and then hands off to dispatchAd,
 * while startAdForce skips that query and dispatches at once. Both start methods replace the
 * caller's listener with a wrapper that reports statistics for clicks, shows, loads, failures and
 * reward-video completion before forwarding each event. Two static AppConfig flags are shared
 * state: loggedIn records a VIP answer, and debugMode is raised while a reward video runs and
 * cleared by the wrapper's completion and error paths.
 */
package com.welsalio.ad.proxy;

import android.content.Context;
import android.util.Log;

import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.ad.advertisements.AdvertisementType;
import com.welsalio.ad.supplier.AdvertisingSuppliers;
import com.welsalio.ad.supplier.BaseAdSupplier;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.VIP;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.view.GrayscaleHandler;
import com.welsalio.global.utils.HashUtils;

import java.util.List;

/**
 * AdProxy 类用于管理和启动广告的代理类。
 */
public final class AdProxy {

    /**
     * 广告是否启用
     */
    protected boolean enabled = true;

    /**
     * 广告供应商的索引
     */
    protected int index;

    /**
     * 应用程序上下文
     */
    private Context context;

    /**
     * 当前广告供应商
     */
    private BaseAdSupplier currentSupplier;

    /**
     * 网络服务
     */
    private NetWorkService netWorkService;

    /**
     * 用户网络服务
     */
    private UserNetWorkService userNetWorkService;

    /**
     * 广告供应商列表
     */
    private List<AdvertisingSuppliers> suppliers;

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 构造函数
     *
     * @param index     当前广告索引
     * @param suppliers 广告供应商列表
     * @param context   应用程序上下文
     */
    public AdProxy(int index, List<AdvertisingSuppliers> suppliers, Context context) {
        this.context = context;
        this.index = index;
        this.netWorkService = RetrofitClientFactory.create(NetWorkService.class);
        this.userNetWorkService = RetrofitClientFactory.create(UserNetWorkService.class);
        this.suppliers = suppliers;
        // The device ID is read once here for the VIP query, while reportStat looks it up again on
        // every call.
        this.deviceId = DeviceDataUtils.getDeviceId(context);
        // Must run after suppliers is assigned; with an empty list currentSupplier stays null.
        selectSupplier();
    }

    /**
     * 分发广告
     *
     * @param adInfo 广告信息
     */
    private void dispatchAd(AdInfo adInfo) {
        // loggedIn is cleared on every dispatch, so it stays true only after startAd receives a
        // VIP answer and skips dispatching.
        AppConfig.loggedIn = false;
        Advertisement advertisement = getAdvertisement(currentSupplier, adInfo);
        // An ad that exists but is disabled is never started; both failure branches pass true as
        // the last AdError2 argument.
        if (advertisement != null && advertisement.isEnable()) {
            logMessage("启动[" + currentSupplier.getName() + "--->" + advertisement.getName() + "]广告");
            // The ad is attached before it starts so that the wrapping listener's getAd() checks
            // find it and can name it in statistics.
            adInfo.setAd(advertisement);
            if (adInfo.getType() == AdvertisementType.REWARD_VIDEO) {
                // The flag stays true until the wrapper's onCompleted or onError clears it for
                // this reward video.
                AppConfig.debugMode = true;
            }
            // The request is counted before startAd runs, so a start that later fails still has
            // its request recorded.
            reportStat(currentSupplier.getName(), advertisement.getName() + "-请求量");
            advertisement.startAd(adInfo);
        } else {
            if (advertisement != null) {
                adInfo.getListener().onError(new AdError2("0", "[" + currentSupplier.getName() + "--->" + advertisement.getName() + "]广告未开启", true));
            } else {
                adInfo.getListener().onError(new AdError2("0", currentSupplier.getName() + "--->（" + adInfo.getType().name() + "）不存在", true));
            }
        }
    }

    /**
     * 按广告类型从供应商获取广告
     *
     * @param supplier 广告供应商
     * @param adInfo   广告信息
     * @return 对应类型的广告，未知类型返回 null
     */
    private Advertisement getAdvertisement(BaseAdSupplier supplier, AdInfo adInfo) {
        // Any type without a case here returns null, which dispatchAd reports as a missing ad for
        // that supplier.
        switch (adInfo.getType()) {
            case SPLASH:
                return supplier.getSplashAd();
            case NATIVE:
                return supplier.getNativeAd();
            case REWARD_VIDEO:
                return supplier.getRewardVideoAd();
            case INFORMATION:
                return supplier.getInformationAd();
            case INSERT_SCREEN:
                return supplier.getInsertScreenAd();
            default:
                return null;
        }
    }

    /**
     * 记录日志消息
     *
     * @param message 日志消息
     */
    private void logMessage(String message) {
        Log.d("广告测试", message);
        // Each message also goes into GrayscaleHandler.logBuffer with a trailing newline, one line
        // per message.
        GrayscaleHandler.logBuffer.append(message + "\n");
    }

    /**
     * 上报统计数据
     *
     * @param supplierName 广告供应商名称
     * @param stat         统计数据
     */
    private void reportStat(String supplierName, String stat) {
        // Both callbacks are empty, so a failed report is dropped and never changes the ad flow.
        // The label is the ad name plus a suffix; for example, an ad named X is counted as X-请求量.
        netWorkService.adStat(supplierName, stat, DeviceDataUtils.getDeviceId(context)).enqueue(new ResultCallback<Object>() {
            @Override
            public void success(Object data) {
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    /**
     * 选择广告供应商
     */
    private void selectSupplier() {
        // An index past the end falls back to 0: index 3 with two suppliers selects the first and
        // rewrites index to 0. The cast needs the chosen element to be a BaseAdSupplier, or
        // ClassCastException is thrown.
        if (this.index < suppliers.size()) {
            currentSupplier = (BaseAdSupplier) suppliers.get(this.index);
        } else if (suppliers.size() > 0) {
            this.index = 0;
            currentSupplier = (BaseAdSupplier) suppliers.get(0);
        }
    }

    /**
     * 检查广告是否启用
     *
     * @return 如果广告启用则返回 true，否则返回 false
     */
    public boolean isEnable() {
        return enabled;
    }

    /**
     * 设置广告启用状态
     *
     * @param enable 广告是否启用
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    /**
     * 启动广告
     *
     * @param adInfo 广告信息
     */
    public void startAd(AdInfo adInfo) {
        // When disabled, the error goes to the caller's own listener, because wrapping happens
        // only inside this branch.
        if (isEnable()) {
            // The original listener is captured before setListener so that the wrapper forwards to
            // it; reading getListener() inside the wrapper would reach the wrapper itself. A
            // second call on the same AdInfo wraps the earlier wrapper, so each event is reported
            // once per wrap.
            OnAdvertisementListener onAdvertisementListener = adInfo.getListener();
            adInfo.setListener(new OnAdvertisementListener() {
                @Override
                public void onClick() {
                    if (adInfo.getAd() != null) {
                        reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-点击量");
                    }
                    onAdvertisementListener.onClick();
                }

                @Override
                public void onCompleted(boolean success) {
                    // With an ad attached, only reward videos clear debugMode and report a
                    // finished or unfinished count; other types just forward the result.
                    if (adInfo.getAd() != null) {
                        if (adInfo.getType() == AdvertisementType.REWARD_VIDEO) {
                            AppConfig.debugMode = false;
                            reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-" + (success ? "看完量" : "未看完量"));
                        }
                    } else {
                        AppConfig.debugMode = false;
                    }
                    onAdvertisementListener.onCompleted(success);
                }

                @Override
                public void onError(AdError2 error) {
                    // A failure on an attached ad is logged with its name and counted. Errors
                    // whose isNotEnable() is true, or that arrive with no ad attached, only clear
                    // debugMode and log.
                    if (!error.isNotEnable() && adInfo.getAd() != null) {
                        logMessage(adInfo.getAd().getName() + "广告失败，错误代码：" + error.getCode() + ",错误消息：" + error.getMsg());
                        reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-请求失败量");
                        if (adInfo.getType() == AdvertisementType.REWARD_VIDEO) {
                            AppConfig.debugMode = false;
                        }
                    } else {
                        AppConfig.debugMode = false;
                        logMessage("广告失败，错误代码：" + error.getCode() + ",错误消息：" + error.getMsg());
                    }
                    onAdvertisementListener.onError(error);
                }

                @Override
                public void onShow() {
                    if (adInfo.getAd() != null) {
                        reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-展示量");
                    }
                    onAdvertisementListener.onShow();
                }

                @Override
                public void onSuccess() {
                    if (adInfo.getAd() != null) {
                        reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-广告加载成功量");
                    }
                    onAdvertisementListener.onSuccess();
                }
            });
            long timeMillis = System.currentTimeMillis();
            // The query carries the current timestamp together with the MD5 that HashUtils derives
            // from that same timeMillis value.
            String md5 = HashUtils.getTimestampMD5(timeMillis);
            userNetWorkService.queryAd(this.deviceId, timeMillis, md5).enqueue(new ResultCallback<VIP>() {
                @Override
                public void success(VIP data) {
                    // Only is_vip equal to 1 suppresses the ad; a null body or any other value
                    // goes on to dispatch.
                    if (data != null && data.is_vip == 1) {
                        // This error passes through the wrapper installed above, and loggedIn is
                        // set only after that callback returns.
                        adInfo.getListener().onError(new AdError2("0", "当前是VIP，免广告", true));
                        AppConfig.loggedIn = true;
                    } else {
                        dispatchAd(adInfo);
                    }
                }

                @Override
                public void error(String msg) {
                    // A failed VIP query still dispatches, so a network error means the ad is
                    // shown.
                    dispatchAd(adInfo);
                }
            });
        } else {
            adInfo.getListener().onError(new AdError2("0", "广告未开启", true));
        }
    }

    /**
     * 强制启动广告
     *
     * @param adInfo 广告信息
     */
    public void startAdForce(AdInfo adInfo) {
        // Uses the same wrapper as startAd, except that the fallback branch of onError does not
        // log; no VIP query is made, so the ad is dispatched even on a VIP device.
        if (isEnable()) {
            OnAdvertisementListener onAdvertisementListener = adInfo.getListener();
            adInfo.setListener(new OnAdvertisementListener() {
                @Override
                public void onClick() {
                    if (adInfo.getAd() != null) {
                        reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-点击量");
                    }
                    onAdvertisementListener.onClick();
                }

                @Override
                public void onCompleted(boolean success) {
                    if (adInfo.getAd() != null) {
                        if (adInfo.getType() == AdvertisementType.REWARD_VIDEO) {
                            AppConfig.debugMode = false;
                            reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-" + (success ? "看完量" : "未看完量"));
                        }
                    } else {
                        AppConfig.debugMode = false;
                    }
                    onAdvertisementListener.onCompleted(success);
                }

                @Override
                public void onError(AdError2 error) {
                    if (!error.isNotEnable() && adInfo.getAd() != null) {
                        logMessage(adInfo.getAd().getName() + "广告失败，错误代码：" + error.getCode() + ",错误消息：" + error.getMsg());
                        reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-请求失败量");
                        if (adInfo.getType() == AdvertisementType.REWARD_VIDEO) {
                            AppConfig.debugMode = false;
                        }
                    } else {
                        AppConfig.debugMode = false;
                    }
                    onAdvertisementListener.onError(error);
                }

                @Override
                public void onShow() {
                    if (adInfo.getAd() != null) {
                        reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-展示量");
                    }
                    onAdvertisementListener.onShow();
                }

                @Override
                public void onSuccess() {
                    if (adInfo.getAd() != null) {
                        reportStat(currentSupplier.getName(), adInfo.getAd().getName() + "-广告加载成功量");
                    }
                    onAdvertisementListener.onSuccess();
                }
            });
            dispatchAd(adInfo);
        } else {
            adInfo.getListener().onError(new AdError2("0", "广告未开启", true));
        }
    }
}
