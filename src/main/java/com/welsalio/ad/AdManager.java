/*
 * Routes ad requests for five formats each to its own AdProxy and keeps a global on/off switch.
 * init must run first: it builds all five proxies over the same supplier list and start index,
 * moving that start on by one per call through a stored counter. Before init, or with no
 * suppliers, each entry point reports a not-enabled AdError2 to the request's listener at once.
 */
package com.welsalio.ad;

import android.content.Context;
import android.util.Log;

import com.welsalio.ad.advertisements.AdvertisementType;
import com.welsalio.ad.proxy.AdProxy;
import com.welsalio.ad.supplier.AdSupplierManager;
import com.welsalio.ad.supplier.AdvertisingSuppliers;
import com.welsalio.app.utlis.SharedPrefUtils;

import java.util.List;

/**
 * 广告类
 */
public class AdManager {
    private static AdProxy splashProxy;
    private static AdProxy nativeProxy;
    private static AdProxy rewardVideoProxy;
    private static AdProxy infoProxy;
    private static AdProxy insertScreenProxy;
    /**
     * On by default; init turns it off when there are no suppliers.
     */
    private static boolean enabled = true;


    public static void informationAd(AdInfo info){
        info.setType(AdvertisementType.INFORMATION);
        // The entry points check only the global switch and that the proxy exists, not the proxy's
        // own switch, which the isXEnable methods read; the format is stamped on the AdInfo before
        // either branch.
        if (isEnable() && infoProxy != null) infoProxy.startAd(info);
        else info.getListener().onError(new AdError2("0","信息流广告未开启",true));
    }

    public static boolean isEnable() {
        return enabled;
    }

    public static boolean isInfoEnable() {
        return infoProxy != null && infoProxy.isEnable();
    }

    public static boolean isInsertScreenEnable() {
        return insertScreenProxy != null && insertScreenProxy.isEnable();
    }

    public static boolean isNativeEnable() {
        return nativeProxy != null && nativeProxy.isEnable();
    }

    public static boolean isRewardVideoEnable() {
        return rewardVideoProxy != null && rewardVideoProxy.isEnable();
    }

    public static boolean isSplashEnable() {
        return splashProxy != null && splashProxy.isEnable();
    }

    public static void init(Context context){
        List<AdvertisingSuppliers> suppliers = AdSupplierManager.getSuppliers();
        // With no suppliers the proxies stay null, so every later request fails through its
        // listener.
        if (suppliers == null || suppliers.size() <= 0) {
            setEnable(false);
            return;
        }
        int index = SharedPrefUtils.getInt("supplier_index",0,context);
        // The stored counter can pass the end of the list: with 3 suppliers, a stored 2 starts at
        // 2 and stores 3; the next call reads 3, starts over at 0 and stores 1.
        if (index >= suppliers.size()) index =0;
        splashProxy = new AdProxy(index,suppliers,context);
        nativeProxy = new AdProxy(index,suppliers,context);
        rewardVideoProxy = new AdProxy(index,suppliers,context);
        infoProxy = new AdProxy(index,suppliers,context);
        insertScreenProxy = new AdProxy(index,suppliers,context);
        // Written after the proxies are built, so the next init starts one supplier later.
        SharedPrefUtils.putInt("supplier_index",++index,context);
    }

    public static void insertScreenAd(AdInfo info){
        info.setType(AdvertisementType.INSERT_SCREEN);
        if (isEnable() && insertScreenProxy != null) insertScreenProxy.startAd(info);
        else info.getListener().onError(new AdError2("0","插屏广告未开启",true));
    }

    public static void nativeAd(AdInfo info){
        info.setType(AdvertisementType.NATIVE);
        if (isEnable() && nativeProxy != null) nativeProxy.startAd(info);
        else{
            info.getListener().onError(new AdError2("0","Native广告未开启",true));
        }
    }

    public static void rewardVideoAd(AdInfo info){
        info.setType(AdvertisementType.REWARD_VIDEO);
        if (isEnable() && rewardVideoProxy != null) rewardVideoProxy.startAd(info);
        else{
            info.getListener().onError(new AdError2("0","激励广告未开启",true));
        }
    }

    public static void rewardVideoAdForce(AdInfo info){
        info.setType(AdvertisementType.REWARD_VIDEO);
        // Same checks as rewardVideoAd, but the request goes to the proxy's startAdForce.
        if (isEnable() && rewardVideoProxy != null) rewardVideoProxy.startAdForce(info);
        else{
            info.getListener().onError(new AdError2("0","激励广告未开启",true));
        }
    }

    public static void setEnable(boolean enable){
        enabled = enable;
    }

    public static void setInformationEnable(boolean enable) {
        // These setters only log and forward to an existing proxy; before init they change
        // nothing, and the global switch is left as it is.
        Log.i("广告-测试","Information开关："+enable);
        if (infoProxy != null) infoProxy.setEnable(enable);
    }

    public static void setInsertScreenEnable(boolean enable) {
        Log.i("广告-测试","InsertScreen开关："+enable);
        if (insertScreenProxy != null) insertScreenProxy.setEnable(enable);
    }

    public static void setNativeEnable(boolean enable) {
        Log.i("广告-测试","Native开关："+enable);
        if (nativeProxy != null) nativeProxy.setEnable(enable);
    }

    public static void setRewardVideoEnable(boolean enable) {
        Log.i("广告-测试","RewardVideo开关："+enable);
        if (rewardVideoProxy != null) rewardVideoProxy.setEnable(enable);
    }

    public static void setSplashEnable(boolean enable) {
        if (splashProxy != null) splashProxy.setEnable(enable);
    }

    public static void splashAd(AdInfo info){
        info.setType(AdvertisementType.SPLASH);
        if (isEnable() && splashProxy != null) splashProxy.startAd(info);
        else{
            info.getListener().onError(new AdError2("0","开屏广告未开启",true));
        }
    }
}
