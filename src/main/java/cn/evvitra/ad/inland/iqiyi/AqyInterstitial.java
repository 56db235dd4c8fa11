/*
 * Adapts the iQiyi full-screen ad to the base interstitial adapter used for bidding. The
 * constructor builds the native client and slot, then loadAd requests an ad and stores it in
 * fullScreenAd. The bid price is read from the ad's extra data and handed to the load listener.
 * renderAD then attaches AqyAdInteractionListener and reports render success, and showAd displays
 * the stored ad. destroy releases it. fullScreenAd is the state these methods share: while it is
 * null, each of them reports failure or does nothing.
 */
package cn.evvitra.ad.inland.iqiyi;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterInterstitial;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyFullScreenAd;
import com.mcto.sspsdk.QyBannerStyle;
import com.mcto.sspsdk.QySdk;
import com.mcto.sspsdk.QyVideoPlayOption;
import com.mcto.sspsdk.a_2;

/**
 * Interstitial adapter backed by the iQiyi full-screen ad.
 */

public final class AqyInterstitial extends EvvitraBaseAdAdapterInterstitial {
    public IQyFullScreenAd fullScreenAd;
    public IQYNative nativeAd;
    public a_2 bannerSlot;

    public AqyInterstitial(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        // Any failure here is uploaded and swallowed, leaving nativeAd null; loadAd then reports a
        // load failure rather than throwing.
        try {
            // native
            nativeAd=QySdk.getAdClient().createAdNative(context);
            QyVideoPlayOption autoPlayPolicy;
            // AutoPlay 1 maps to ALWAYS and 2 to WIFI; every other value, for example 0 or 3,
            // falls back to MANUAL.
            if (AutoPlay == 1) {
                autoPlayPolicy = QyVideoPlayOption.ALWAYS;
            } else {
                if (AutoPlay == 2) {
                    autoPlayPolicy = QyVideoPlayOption.WIFI;
                } else {
                    autoPlayPolicy = QyVideoPlayOption.MANUAL;
                }
            }
            bannerSlot = a_2.newQyBannerAdSlot()
                    // Slot id
                    .codeId(slotID)
                    // Play Policy
                    .setAutoPlayPolicy(autoPlayPolicy)
                    // Whether to mute when playback starts
                    .isMute(isClosedVolume)
                    // Channel ID marking the traffic source
                    .channelId(1122)
                    .bannerStyle(QyBannerStyle.QYBANNER_TITLEBELOW).build();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Builds a fresh bean on each call. Only when an ad is loaded does it fill in the price and
     * attach the bean to the config. For example, a price of 150 is stored as the string "150".
     * With no ad, an empty bean is returned and the config is left untouched.
     */
    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (fullScreenAd != null){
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
    public void loadAd() {
        // The base class's load bookkeeping runs before the SDK request is issued.
        super.loadAd();
        try {
            if (nativeAd != null) {
                nativeAd.loadFullScreenAd(bannerSlot, new IQYNative.FullScreenAdListener() {
                    @Override
                    public void onFullScreenAdLoad(IQyFullScreenAd iQyFullScreenAd) {
                        try {
                            // A successful callback with no ad object is reported as a render
                            // error, so the bidding flow still gets exactly one outcome.
                            if (iQyFullScreenAd == null) {
                                if (evvitraBiddingLoadListener != null) {
                                    evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                                }
                            } else {
                                // The ad must be stored first, because both getPrice and
                                // handleReportMaterialBean read fullScreenAd and would otherwise
                                // see null. The price then passed to onAdLoadSuccess is -1 when it
                                // could not be read.
                                fullScreenAd = iQyFullScreenAd;
                                price = getPrice();
                                handleReportMaterialBean();
                                LogEvvitra.e("EvvitraAqyInterstitial onLoadSuccess price=" + price);
                                if (evvitraBiddingLoadListener != null) {
                                    evvitraBiddingLoadListener.onAdLoadSuccess(price);
                                }
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }


                    @Override
                    public void onError(int code, String msg) {
                        try {
                            LogEvvitra.e("EvvitraAqyInterstitial:广告数据请求失败" + code + " : " + msg);
                            if (evvitraBiddingLoadListener != null) {
                                evvitraBiddingLoadListener.onAdLoadFailure(code, msg);
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }
                });
            } else if (evvitraBiddingLoadListener != null) {
                // Reached when the constructor failed to create the native client.
                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
            }
        } catch (Throwable e) {
            // A synchronous throw from the load request is both uploaded and reported as a load
            // failure, so the caller is not left waiting.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
            if (evvitraBiddingLoadListener != null) {
                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Showing requires a prior successful load and a live activity; otherwise a show failure
        // is reported. Unlike the other methods, this one does not catch exceptions from the SDK.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.showAd(activity);
        } else {
            if (evvitraBiddingActionListener != null) {
                evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_ERROR.getErrorMessage());
            }
        }
    }
    @Override
    public void destroy() {
        try {
            if (fullScreenAd != null) {
                fullScreenAd.destroy();
                // Clearing the reference makes a second destroy a no-op. It also makes later
                // showAd, renderAD or getPrice calls take their no-ad branches.
                fullScreenAd = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason reason) {
    }

    /**
     * Reads the bid price from the ad's extra data.
     */
    @Override
    public int getPrice() {
        // The result stays -1 when no ad is loaded, when the ad has no extra data, or when reading
        // or parsing throws.
        int ecpm = -1;
        try {
            if (fullScreenAd != null) {
                if (fullScreenAd.getAdExtra() != null) {
                    // The value is cast to String, so a non-string "price" entry throws a
                    // ClassCastException, which is caught and leaves -1.
                    String price = (String) fullScreenAd.getAdExtra().get("price");
                    ecpm = AqyUtil.parsePrice(price);
                    LogEvvitra.e("EvvitraAqyInterstitial getPrice " + ecpm);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return ecpm;
    }

    @Override
    public void renderAD() {
        try {
            super.renderAD();
            LogEvvitra.e("EvvitraAqyInterstitial renderAD isHaveLoadStatus()=" + isHaveLoadStatus());
            // Render success here means only that a loaded ad exists; nothing is drawn at this
            // point, because the full-screen ad is displayed later by showAd.
            if (fullScreenAd != null) {
                LogEvvitra.e("EvvitraAqyInterstitial renderAD onAdRenderSuccess=");
                try {
                    if (fullScreenAd == null) {
                        if (evvitraBiddingActionListener != null) {
                            evvitraBiddingActionListener.onAdRenderFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                        }
                    } else {
                        // In the shown code the interaction listener is attached only here, so
                        // click, exposure and close events reach the action listener only if
                        // renderAD ran before showAd.
                        fullScreenAd.setAdInteractionListener(new AqyAdInteractionListener(this));
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
                if (evvitraBiddingActionListener != null) {
                    // No view is supplied, because the full-screen ad presents itself rather than
                    // being placed into a layout.
                    evvitraBiddingActionListener.onAdRenderSuccess(null);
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

}
