/*
 * Supplier for the name "AdMore". It starts SadManager with the key's supplier id and maps each ad
 * type to an ADM ad class; for example, information ads become ADMNativeExpressAdvertisement and
 * native ads become ADMBannerAdvertisement.
 */
package com.welsalio.ad.supplier.child;

import android.content.Context;

import com.cat.sdk.SadManager;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.advertisements.admore.ADMBannerAdvertisement;
import com.welsalio.ad.advertisements.admore.ADMInteractionAdvertisement;
import com.welsalio.ad.advertisements.admore.ADMNativeExpressAdvertisement;
import com.welsalio.ad.advertisements.admore.ADMRewardAdvertisement;
import com.welsalio.ad.advertisements.admore.ADMSplashAdvertisement;
import com.welsalio.ad.supplier.BaseAdSupplier;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;

public class AdMoreSupplier extends BaseAdSupplier {

    @Override
    public void initSDK(Context activity, AdConfig.AdKey adKey) {
        // Without a supplier id, the key is not stored and the SDK is not started, so every get*Ad
        // of this supplier returns null.
        if (adKey != null && !StringUtils.isEmpty(adKey.suppliersId)) {
            this.setAdKey(adKey);
            // The SDK gets the application object from AppContextHolder rather than the context
            // passed in.
            SadManager.getInstance().initAd(AppContextHolder.application, adKey.suppliersId);
        }
    }


    @Override
    protected Advertisement createInformationAd(boolean showAd, AdConfig.AdKey adKey) {
        return new ADMNativeExpressAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createInsertScreenAd(boolean showAd, AdConfig.AdKey adKey) {
        return new ADMInteractionAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createNativeAd(boolean showAd, AdConfig.AdKey adKey) {
        return new ADMBannerAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createRewardVideoAd(boolean showAd, AdConfig.AdKey adKey) {
        return new ADMRewardAdvertisement(showAd, adKey);
    }

    @Override
    protected Advertisement createSplashAd(boolean showAd, AdConfig.AdKey adKey) {
        return new ADMSplashAdvertisement(showAd, adKey);
    }

    @Override
    public String getName() {
        // Must equal the slot name that AdSupplierManager maps to AdMoreKey, or no slot ever
        // reaches this supplier.
        return "AdMore";
    }
}
