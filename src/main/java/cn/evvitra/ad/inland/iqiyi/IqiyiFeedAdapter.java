package cn.evvitra.ad.inland.iqiyi;

import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterFeed;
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

public final class IqiyiFeedAdapter extends EvvitraBaseAdAdapterFeed {
    public IQYNative adNative;
    /**
     * Holds the loaded feed ad; set only when a load returns an ad with a view, and cleared by
     * destroy.
     */
    public IQyBanner banner;
    public a_2 bannerSlot;

    /**
     * Creates the native client and a title-below slot request. AutoPlay 1 means always, 2 means
     * Wi-Fi only, and any other value means manual. If this throws, adNative may stay null and
     * later loads fail at once.
     */
    public IqiyiFeedAdapter(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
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
            // Same fixed channel id as the banner adapter; the title-below style is what differs.
            bannerSlot = a_2.newQyBannerAdSlot().codeId(slotID).setAutoPlayPolicy(autoPlayPolicy).isMute(isClosedVolume).channelId(1122L).bannerStyle(QyBannerStyle.QYBANNER_TITLEBELOW).build();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Returns -1 unless a loaded ad carries an extra map. A failed String cast or a parse error is
     * reported, and -1 is returned because price is not yet reassigned.
     */
    @Override
    public final int getPrice() {
        int price = -1;
        try {
            if (banner != null && banner.getAdExtra() != null) {
                String priceStr = (String) banner.getAdExtra().get("price");
                price = AqyUtil.parsePrice(priceStr);
                LogEvvitra.e("EvvitraAqyFeed getPrice " + price);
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
                // The outcome is delivered only through this callback; loadAd itself returns
                // nothing about it.
                adNative.loadBannerAd(bannerSlot, new IQYNative.BannerAdListener() {
                    @Override
                    public void onBannerAdLoad(IQyBanner iQyBanner) {
                        try {
                            // An ad with no view counts as a failed load and is reported with the
                            // render-error code.
                            if (iQyBanner != null && iQyBanner.getBannerView() != null) {
                                // Must precede getPrice and handleReportMaterialBean, which both
                                // read banner; without it, price would stay -1 and no bean would
                                // be stored.
                                banner = iQyBanner;
                                price = getPrice();
                                handleReportMaterialBean();
                                LogEvvitra.e("EvvitraAqyFeed onLoadSuccess price=" + price);
                                if (evvitraBiddingLoadListener != null) {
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
                            LogEvvitra.e("EvvitraAqyFeed:广告数据请求失败" + i + " : " + s);
                            if (evvitraBiddingLoadListener != null) {
                                // Forwards the SDK's error code and message as received.
                                evvitraBiddingLoadListener.onAdLoadFailure(i, s);
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }
                });
            } else if (evvitraBiddingLoadListener != null) {
                // No client, so no request: the failure goes to the bidding listener immediately.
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
            // Render needs the ad stored by a successful load; otherwise the host receives a
            // render failure.
            if (banner != null && banner.getBannerView() != null) {
                try {
                    if (banner != null) {
                        // A throw while attaching the listener is only reported; render success is
                        // still sent afterwards.
                        banner.setBannerInteractionListener(new FeedInteractionListener(this));
                    } else {
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                        }
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
                LogEvvitra.e("EvvitraAqyFeed onAdRenderSuccess");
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
            // After destroy, banner is null, so renderAD fails and getPrice yields -1 until
            // another load succeeds.
            if (banner != null) {
                banner.destroy();
                banner = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Builds a fresh bean each call. The price is written as text and the bean stored on the
     * config only while an ad is loaded; otherwise an empty bean is returned.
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

    /**
     * Bid-loss notices are not passed to the SDK.
     */
    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {
    }
}
