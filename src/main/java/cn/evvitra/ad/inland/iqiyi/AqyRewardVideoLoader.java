/*
 * Adapts QySdk's reward video to the Evvitra bidding base class through a fixed sequence. The
 * constructor builds the ad client and slot. loadRewardVideoAd requests an ad, and on success
 * stores it in rewardVideoAd, derives price and the report bean, then reports onAdLoadSuccess with
 * that price. renderRewardVideoAD and showRewardVideoAd both depend on rewardVideoAd, so they can
 * only succeed once a load has finished, and destroy clears it again. Every public method catches
 * Throwable and reports it to EvvitraSDkManager, so callers learn of failures only through
 * listener calls.
 */
package cn.evvitra.ad.inland.iqiyi;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdapterVideoAdLoad;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyRewardVideoAd;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;

/**
 * Adapter that loads and shows one reward video through QySdk. It reports load results to
 * evvitraBidindRewardVideoListener, and render and show results to evvitraBiddingActionRewardListener.
 */
public final class AqyRewardVideoLoader extends EvvitraBaseAdapterVideoAdLoad {
    /**
     * Null when client creation in the constructor failed; loadRewardVideoAd checks it before use.
     */
    public IQYNative nativeAd;
    /**
     * Set only by a successful load callback and cleared by destroy; null in between means no ad
     * is ready.
     */
    public IQyRewardVideoAd rewardVideoAd;
    /**
     * Built once in the constructor from the inherited slotID and isClosedVolume, and reused for
     * every load.
     */
    public QyAdSlot adSlot;

    public AqyRewardVideoLoader(Context context, EvvitraAdapterADConfig iAdapterADConfig, EvvitraBiddingLoadListener evvitraBidindLoadListener) {
        super(context, iAdapterADConfig, evvitraBidindLoadListener);
        // Construction never throws. A failure here is only reported and leaves nativeAd or adSlot
        // null, and loadRewardVideoAd then reports a load failure when nativeAd is null.
        try {
            nativeAd = QySdk.getAdClient().createAdNative(context);
            // channelId and orientation are fixed; only the slot ID and mute flag vary with the
            // configuration.
            adSlot = QyAdSlot.newQyAdSlot().
                    codeId(slotID).// 广告位ID
                    channelId(1122L). // 频道ID
                    rewardVideoAdOrientation(1). // 广告方向
                    supportDeeplink(true).
                    isMute(isClosedVolume).
                    build();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void renderRewardVideoAD() {
        try {
            super.renderRewardVideoAD();
            LogEvvitra.e("EvvitraAqyRewardVideo renderAD isBid=" + isBid);
            // The validity check also covers an ad that was loaded but has since become unusable;
            // both cases end in a render failure rather than an exception.
            if (rewardVideoAd == null || !rewardVideoAd.isValid()) {
                if (evvitraBiddingActionRewardListener != null) {
                    EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_RENDER_ERROR;
                    evvitraBiddingActionRewardListener.onAdRenderFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
                }
            } else {
                IQyRewardVideoAd ad = rewardVideoAd;
                try {
                    if (ad == null) {
                        if (evvitraBiddingActionRewardListener != null) {
                            EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_RENDER_ERROR;
                            evvitraBiddingActionRewardListener.onAdRenderFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
                        }
                    } else {
                        // The listener holds this loader and reads its
                        // evvitraBiddingActionRewardListener at each callback, not at attach time.
                        ad.setRewardVideoAdInteractionListener(new AqyRewardVideoInteractionListener(this));
                    }
                } catch (Throwable e) {
                    // A failure while attaching the listener is caught here on its own, so the
                    // method still goes on to report render success.
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
                LogEvvitra.e("EvvitraGdRewardVideo renderAD onAdRenderSuccess=");
                // Render success is reported only on the branch where a valid ad is held.
                if (evvitraBiddingActionRewardListener != null) {
                    evvitraBiddingActionRewardListener.onAdRenderSuccess();
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void loadRewardVideoAd() {
        try {
            super.loadRewardVideoAd();
            LogEvvitra.e("EvvitraAqyRewardVideo loadRewardVideoAd:");
            if (nativeAd != null) {
                // The result comes back through one of the two callbacks below rather than as a
                // return value.
                nativeAd.loadRewardVideoAd(adSlot,
                        new IQYNative.RewardVideoAdListener() {
                            @Override
                            public void onError(int i, String s) {
                                try {
                                    LogEvvitra.e("EvvitraAqyBanner:广告数据请求失败 " + i + " : " + s);
                                    //加载失败
                                    if (evvitraBidindRewardVideoListener != null) {
                                        // Load failures from QySdk go to the load listener, not
                                        // the action listener, with QySdk's code and message
                                        // unchanged.
                                        evvitraBidindRewardVideoListener.onAdLoadFailure(i, s);
                                    }
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }

                            @Override
                            public void onRewardVideoAdLoad(IQyRewardVideoAd iQyRewardVideoAd) {
                                try {
                                    // The ad must be stored before getPrice, which reads its
                                    // extras, and price must be set before
                                    // handleReportMaterialBean, which copies it into the report
                                    // bean.
                                    rewardVideoAd = iQyRewardVideoAd;
                                    price = getPrice();
                                    handleReportMaterialBean();
                                    LogEvvitra.e("EvvitraAqyRewardVideo onLoadSuccess price=" + price);
                                    //加载成功
                                    if (evvitraBidindRewardVideoListener != null) {
                                        evvitraBidindRewardVideoListener.onAdLoadSuccess(price);
                                    }
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }
                        });
            } else if (evvitraBidindRewardVideoListener != null) {
                // Reached when the constructor could not create nativeAd; the host still gets a
                // load failure, carrying the render error code, instead of no answer.
                evvitraBidindRewardVideoListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {

    }

    @Override
    public final int getPrice() {
        // -1 is returned whenever no price can be read: no ad, no extras map, or an exception such
        // as a non-String "price" value failing the cast.
        int eCPM = -1;
        try {
            if (rewardVideoAd != null && rewardVideoAd.getAdExtra() != null) {
                Object adExtra = rewardVideoAd.getAdExtra().get("price");
                eCPM = AqyUtil.parsePrice((String) adExtra);
                LogEvvitra.e("EvvitraAqyRewardVideo getPrice " + eCPM);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return eCPM;
    }

    @Override
    public final EvvitraReportMaterialBean handleReportMaterialBean() {
        // Always returns a bean, never null. It is filled and attached to evvitraAdapterADConfig
        // only when an ad is loaded.
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (rewardVideoAd != null) {
                // Worked example: a price of 500 becomes s_price "500"; an ad with no extras map
                // gives price -1 and s_price "-1".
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
    public final void showRewardVideoAd(Activity activity) {
        try {
            LogEvvitra.e("EvvitraAqyRewardVideo showRewardVideoAd");
            // All three conditions must hold to show; otherwise exactly one failure is reported,
            // chosen by the order of the checks below.
            if (rewardVideoAd != null && rewardVideoAd.isValid() && activity != null) {
                LogEvvitra.e("EvvitraAqyRewardVideo showRewardVideoAd view");
                rewardVideoAd.showRewardVideoAd(activity);
            } else if (rewardVideoAd == null) {
                if (evvitraBiddingActionRewardListener != null) {
                    EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_IS_DESTROY;
                    evvitraBiddingActionRewardListener.onAdShowFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
                }
            } else if (activity == null) {
                if (evvitraBiddingActionRewardListener != null) {
                    EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_SHOW_ACTIVITY_ERROR;
                    evvitraBiddingActionRewardListener.onAdShowFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
                }
            } else if (!rewardVideoAd.isValid()) {
                if (evvitraBiddingActionRewardListener != null) {
                    EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_SHOW_ERROR;
                    evvitraBiddingActionRewardListener.onAdShowFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
                }
            }
        } catch (Throwable e) {
            // Unlike the other methods, an exception here is also reported to the host as a show
            // failure before being uploaded.
            if (evvitraBiddingActionRewardListener != null) {
                EvvitraAdBaseError evvitraAdBaseError = EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR;
                evvitraBiddingActionRewardListener.onAdShowFailure(evvitraAdBaseError.getErrorCode(), evvitraAdBaseError.getErrorMessage());
            }
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void destroy() {
        try {
            if (rewardVideoAd != null) {
                // Nulling the field makes later render and show calls report failures instead of
                // touching a destroyed ad, and makes a second destroy do nothing.
                rewardVideoAd.destroy();
                rewardVideoAd = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
