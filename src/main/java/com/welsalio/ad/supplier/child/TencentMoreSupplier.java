/*
 * Supplier for the name "优量汇". It sets up GDTAdSdk with the key's supplier id, sets the global
 * channel, starts the SDK, and maps each ad type to a Gdt ad class, with information ads as native
 * express ads and native ads as banners.
 */
package com.welsalio.ad.supplier.child;

import android.content.Context;
import android.util.Log;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.advertisements.tencent.gdt.GdtBannerAd;
import com.welsalio.ad.advertisements.tencent.gdt.GdtInterstitialAd;
import com.welsalio.ad.advertisements.tencent.gdt.GdtNativeExpressAd;
import com.welsalio.ad.advertisements.tencent.gdt.GdtRewardVideoAd;
import com.welsalio.ad.advertisements.tencent.gdt.GdtSplashAd;
import com.welsalio.ad.supplier.BaseAdSupplier;
import com.welsalio.app.utlis.StringUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class TencentMoreSupplier extends BaseAdSupplier {

    @Override
    public void initSDK(Context activity, AdConfig.AdKey adKey) {
        if (adKey != null && !StringUtils.isEmpty(adKey.suppliersId)) {
            this.setAdKey(adKey);
            // initWithoutStart, setChannel and start run in this order, so the channel is set
            // after the app id is registered and before the SDK starts.
            GDTAdSdk.initWithoutStart(activity, adKey.suppliersId);

            GlobalSetting.setChannel(3);
            // Start success or failure is only logged. The key is already stored, so get*Ad
            // returns ad objects whether or not start succeeded.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    Log.i("广告-腾讯优量汇", "初始化成功");
                }

                @Override
                public void onStartFailed(Exception e) {
                    Log.i("广告-腾讯优量汇", "初始化失败：" + e.getMessage());
                }
            });
        }
    }

    @Override
    protected Advertisement createInformationAd(boolean showAd, AdConfig.AdKey adKey) {
        return new GdtNativeExpressAd(showAd, adKey);
    }

    @Override
    protected Advertisement createInsertScreenAd(boolean showAd, AdConfig.AdKey adKey) {
        return new GdtInterstitialAd(showAd, adKey);
    }

    @Override
    protected Advertisement createNativeAd(boolean showAd, AdConfig.AdKey adKey) {

        return new GdtBannerAd(showAd, adKey);
    }

    @Override
    protected Advertisement createRewardVideoAd(boolean showAd, AdConfig.AdKey adKey) {
        return new GdtRewardVideoAd(showAd, adKey);
    }

    @Override
    protected Advertisement createSplashAd(boolean showAd, AdConfig.AdKey adKey) {
        return new GdtSplashAd(showAd, adKey);
    }

    @Override
    public String getName() {
        // Must match the slot name mapped to TencentMoreKey, so the manager can pair the slot with
        // this supplier.
        return "优量汇";
    }
}
