/*
 * Supplier for the name "HDL". It starts HdlAdSDK with the key's supplier id and maps each ad type
 * to an Hdl ad class, with information ads as flow ads and native ads as banners.
 */
package com.welsalio.ad.supplier.child;

import android.content.Context;

import com.hdl.sdk.HdlAdSDK;
import com.hdl.sdk.config.HdlConfig;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.advertisements.hdl.HdlBannerAdvertisement;
import com.welsalio.ad.advertisements.hdl.HdlFlowAdvertisement;
import com.welsalio.ad.advertisements.hdl.HdlInterstitialAdvertisement;
import com.welsalio.ad.advertisements.hdl.HdlRewardAdvertisement;
import com.welsalio.ad.advertisements.hdl.HdlSplashAdvertisement;
import com.welsalio.ad.supplier.BaseAdSupplier;
import com.welsalio.app.utlis.StringUtils;

public class HdlSupplier extends BaseAdSupplier {
    @Override
    public void initSDK(Context activity, AdConfig.AdKey adKey) {
        // An empty supplier id leaves the key unset and the SDK not started, so every get*Ad
        // returns null.
        if (adKey != null && !StringUtils.isEmpty(adKey.suppliersId)) {
            this.setAdKey(adKey);

            // Test and debug modes are turned off. The context passed in, not the application,
            // goes to HdlAdSDK.initSDK.
            HdlConfig config = new HdlConfig.Builder().appId(adKey.suppliersId).test(false).debug(false).build();
            HdlAdSDK.initSDK(activity, config);
        }
    }

    @Override
    protected Advertisement createInformationAd(boolean showAd, AdConfig.AdKey adKey) {
        return new HdlFlowAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createInsertScreenAd(boolean showAd, AdConfig.AdKey adKey) {
        return new HdlInterstitialAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createNativeAd(boolean showAd, AdConfig.AdKey adKey) {
        return new HdlBannerAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createRewardVideoAd(boolean showAd, AdConfig.AdKey adKey) {
        return new HdlRewardAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createSplashAd(boolean showAd, AdConfig.AdKey adKey) {
        return new HdlSplashAdvertisement(showAd, adKey);
    }

    @Override
    public String getName() {
        // Must match the slot name mapped to HDLKey, so that setSuppliersInfo pairs this supplier
        // with its slot.
        return "HDL";
    }
}
