/*
 * Shared base for the suppliers. It keeps the ad key, the slot info, the priority and the enable
 * flag, and turns each get*Ad call into a call to one of the subclass factory methods. A get*Ad
 * method returns null until a subclass has stored a key through setAdKey, and also when that key
 * has an empty id for the ad type. Otherwise it reads the show flag from the slot info and passes
 * it, with the key, to the factory.
 */
package com.welsalio.ad.supplier;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.info.AdSlot2;
import com.welsalio.app.utlis.StringUtils;

/**
 * 基本广告提供者
 */
public abstract class BaseAdSupplier implements AdvertisingSuppliers {

    //广告key
    private AdConfig.AdKey adKey;

    //广告商信息
    protected AdSlot2 suppliersInfo;

    //广告优先级
    private int priority;

    //是否启用
    private boolean enabled;

    /**
     * Called from the subclasses' initSDK once the key's supplier id is non-empty. Until then
     * adKey is null and every get*Ad returns null.
     */
    protected void setAdKey(AdConfig.AdKey adKey) {
        this.adKey = adKey;
    }

    @Override
    public Advertisement getInformationAd() {
        // This reads suppliersInfo, so setSuppliersInfo must have run before an ad is requested.
        // The information ad uses the same isNativeAdEnable flag as getNativeAd.
        if (adKey != null && !StringUtils.isEmpty(adKey.infoAdId)) {
            return createInformationAd(suppliersInfo.getAdInfo().isNativeAdEnable(), adKey);
        }
        return null;
    }

    @Override
    public Advertisement getInsertScreenAd() {
        if (adKey != null && !StringUtils.isEmpty(adKey.insertAdId)) {
            // Interstitial ads take their flag from isInsertScreen, while reward video and splash
            // ads each have their own *Enable flag.
            return createInsertScreenAd(suppliersInfo.getAdInfo().isInsertScreen(), adKey);
        }
        return null;
    }

    @Override
    public Advertisement getNativeAd() {
        if (adKey != null && !StringUtils.isEmpty(adKey.nativeId)) {
            return createNativeAd(suppliersInfo.getAdInfo().isNativeAdEnable(), adKey);
        }
        return null;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public Advertisement getRewardVideoAd() {
        if (adKey != null && !StringUtils.isEmpty(adKey.rewardVideoAdId)) {
            return createRewardVideoAd(suppliersInfo.getAdInfo().isRewardVideoAdEnable(), adKey);
        }
        return null;
    }

    @Override
    public Advertisement getSplashAd() {
        if (adKey != null && !StringUtils.isEmpty(adKey.splashAdId)) {
            return createSplashAd(suppliersInfo.getAdInfo().isSplashAdEnable(), adKey);
        }
        return null;
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    @Override
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setSuppliersInfo(AdSlot2 suppliersInfo) {
        this.suppliersInfo = suppliersInfo;
    }

    /**
     * Each factory gets the show flag and the key that passed the id check. In the subclasses
     * here, every call builds a new ad object.
     */
    protected abstract Advertisement createInformationAd(boolean showAd, AdConfig.AdKey adKey);

    protected abstract Advertisement createInsertScreenAd(boolean showAd, AdConfig.AdKey adKey);

    protected abstract Advertisement createNativeAd(boolean showAd, AdConfig.AdKey adKey);

    protected abstract Advertisement createRewardVideoAd(boolean showAd, AdConfig.AdKey adKey);

    protected abstract Advertisement createSplashAd(boolean showAd, AdConfig.AdKey adKey);

    @Override
    public String toString() {
        return "BaseSupplierAdvertisement{" +
                "suppliersInfo=" + suppliersInfo +
                ", enable=" + enabled +
                ", priority=" + priority +
                ", name=" + getName() +
                '}';
    }
}
