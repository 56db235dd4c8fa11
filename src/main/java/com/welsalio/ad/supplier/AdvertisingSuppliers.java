package com.welsalio.ad.supplier;

import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.info.AdSlot2;

/**
 * 广告商
 */
public interface AdvertisingSuppliers {

    /**
     * 初始广告sdk
     *
     * @param activity 上下文
     * @param adKey    广告相关ID
     */
    void initSDK(Context activity, AdConfig.AdKey adKey);

    /**
     * 设置广告商信息
     *
     * @param suppliersInfo 广告商信息
     */
    void setSuppliersInfo(AdSlot2 suppliersInfo);

    /**
     * 获取资讯列表广告
     *
     * @return 广告信息
     */
    Advertisement getInformationAd();

    /**
     * 获取插屏广告
     *
     * @return 插屏广告对象
     */
    Advertisement getInsertScreenAd();


    /**
     * 获取原生广告
     *
     * @return 原生广告对象
     */
    Advertisement getNativeAd();

    /**
     * 获取启动广告对象
     *
     * @return 启动广告对象
     */
    Advertisement getSplashAd();

    /**
     * 广告商名称
     *
     * @return 名称
     */
    String getName();

    /**
     * 激励视频广告
     *
     * @return 激励视频广告对象
     */
    Advertisement getRewardVideoAd();

    /**
     * 获取优先级
     *
     * @return 优先级
     */
    int getPriority();

    /**
     * 设置 优先级
     *
     * @param priority 优先级
     */
    void setPriority(int priority);

    /**
     * 是否启用
     *
     * @return boolean
     */
    boolean isEnable();

    /**
     * 设置是否启用
     *
     * @param enable 是否启用
     */
    void setEnable(boolean enable);
}
