/*
 * Loads a strip-style banner through the ad SDK, reports its bid price to the bidding layer, and
 * hands its view to the host on render. The constructor builds the native client and the slot
 * request once. loadAd sends that request, and on success stores the returned banner, derives
 * price from it and records that price in a report bean. renderAD only works after a successful
 * load, since it reads the stored banner, and destroy releases it. Each entry point catches
 * Throwable and reports it through the SDK manager instead of throwing it to the caller.
 */
package cn.evvitra.ad.inland.iqiyi;

import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterBanner;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyBanner;
import com.mcto.sspsdk.QyBannerStyle;
import com.mcto.sspsdk.QySdk;
import com.mcto.sspsdk.QyVideoPlayOption;
import com.mcto.sspsdk.a_2;

public final class IqiyiBannerAdapter extends EvvitraBaseAdAdapterBanner {
    /**
     * Created in the constructor. It stays null when creation threw, which makes loadAd report a
     * load failure at once.
     */
    public IQYNative adNative;
    /**
     * Set only by a successful load whose banner has a view, and cleared by destroy. getPrice,
     * renderAD and handleReportMaterialBean all read it.
     */
    public IQyBanner banner;
    /**
     * Request built once in the constructor and reused by every loadAd call.
     */
    public a_2 bannerSlot;

    public IqiyiBannerAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        try {
            // If anything here throws, adNative or bannerSlot stays null. Without adNative, loadAd
            // then reports a load failure.
            adNative = QySdk.getAdClient().createAdNative(context);
            // AutoPlay: 1 = always, 2 = Wi-Fi only, anything else = manual
            QyVideoPlayOption autoPlayPolicy = QyVideoPlayOption.MANUAL;
            if (AutoPlay == 1) {
                autoPlayPolicy = QyVideoPlayOption.ALWAYS;
            } else if (AutoPlay == 2) {
                autoPlayPolicy = QyVideoPlayOption.WIFI;
            }
            // The strip style and the fixed channel id go with every request. slotID, AutoPlay and
            // isClosedVolume come from inherited fields.
            bannerSlot = a_2.newQyBannerAdSlot().codeId(slotID).channelId(1122L).setAutoPlayPolicy(autoPlayPolicy).isMute(isClosedVolume).bannerStyle(QyBannerStyle.QYBANNER_STRIP).build();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Reads the price string from the banner's extra map. Returns -1 when there is no banner or
     * extra map, or when any step throws; for example, a non-String value fails the cast before
     * price is assigned.
     */
    @Override
    public final int getPrice() {
        int price = -1;
        try {
            if (banner != null && banner.getAdExtra() != null) {
                String priceStr = (String) banner.getAdExtra().get("price");
                price = AqyUtil.parsePrice(priceStr);
                LogEvvitra.e("EvvitraAqyBanner getPrice " + price);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return price;
    }

    @Override
    public final void loadAd() {
        super.loadAd();
        try {
            if (adNative != null) {
                LogEvvitra.e("EvvitraAqyBanner:loadAd  slotID = " + slotID);
                adNative.loadBannerAd(bannerSlot, new IQYNative.BannerAdListener() {
                    @Override
                    public void onBannerAdLoad(IQyBanner iQyBanner) {
                        try {
                            // A banner without a view cannot be rendered, so it is treated as a
                            // load failure with the render-error code.
                            if (iQyBanner != null && iQyBanner.getBannerView() != null) {
                                // Order matters: getPrice reads this field, and
                                // handleReportMaterialBean writes the price just computed.
                                // Assigning banner later would give -1 in both.
                                banner = iQyBanner;
                                price = getPrice();
                                handleReportMaterialBean();
                                LogEvvitra.e("EvvitraAqyBanner onLoadSuccess price=" + price);
                                if (evvitraBiddingLoadListener != null) {
                                    // The bid sent may be -1 when the price could not be read.
                                    evvitraBiddingLoadListener.onAdLoadSuccess(price);
                                }
                            } else {
                                if (evvitraBiddingLoadListener != null) {
                                    evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                                }
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        try {
                            LogEvvitra.e("EvvitraAqyBanner:广告数据请求失败 " + i + " : " + s);
                            if (evvitraBiddingLoadListener != null) {
                                evvitraBiddingLoadListener.onAdLoadFailure(i, s);
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }
                });
            } else if (evvitraBiddingLoadListener != null) {
                // Without a native client no request is made, and the failure is reported right
                // away.
                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void renderAD() {
        super.renderAD();
        try {
            // Works only from the banner stored by loadAd. With no banner or no view, the host
            // gets a render failure instead.
            if (banner != null && banner.getBannerView() != null) {
                try {
                    if (banner != null) {
                        // If attaching the interaction listener throws, the error is reported and
                        // render success is still sent below.
                        banner.setBannerInteractionListener(new BannerInteractionListener(this));
                    } else {
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                        }
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
                LogEvvitra.e("EvvitraAqyBanner onAdRenderSuccess");
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderSuccess(banner.getBannerView());
                }
            } else {
                if (evvitraBiddingActionListener != null) {
                    evvitraBiddingActionListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void destroy() {
        try {
            if (banner != null) {
                // Clearing the field makes later renderAD calls report failure and getPrice return
                // -1.
                banner.destroy();
                banner = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Always returns a new bean. Only when a banner is loaded is the bean filled with the price as
     * text (a price of 150 becomes "150") and stored on the config.
     */
    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (banner != null) {
                evvitraReportMaterialBean.setS_price(price + "");
                if (evvitraAdapterADConfig != null) {
                    evvitraAdapterADConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return evvitraReportMaterialBean;
    }

    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {
    }
}
