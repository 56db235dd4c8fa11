/*
 * Bridges one QySdk native ad into the bidding flow. The constructor builds the ad client and a
 * one-ad slot, and loadAd requests the ad. On success the first returned ad is stored, priced,
 * copied into an EvvitraNativeAdDataPrivate and wrapped in an EvvitraNativeAdvert, which goes to
 * the bidding load listener. The nested AdMaterialListener later renders that ad, registers views,
 * relays exposure, click, close and video events, and attaches AqyDownloadListener. The nativeAd
 * and advert fields are the state shared by the load path, the material listener and the download
 * listener; the material listener's destroy clears nativeAd, after which pricing, rendering and
 * SDK view registration find nothing to act on.
 */
package cn.evvitra.ad.inland.iqiyi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterNative;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeADEventListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdData;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdDataPrivate;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdImpMaterialListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyNativeAd;
import com.mcto.sspsdk.QySdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter that loads one native ad from the QySdk client and maps it into a EvvitraNativeAdvert for
 * the bidding flow. Slot setup happens in the constructor and the request in loadAd. Rendering,
 * view registration and teardown go through AdMaterialListener.
 */
public final class AqyNativeAdapter extends EvvitraBaseAdAdapterNative {
    /**
     * 广告实例
     */
    public IQyNativeAd nativeAd;
    /**
     * 广告加载实例
     */
    public IQYNative adClient;
    /**
     * 广告位实例
     */
    public com.mcto.sspsdk.a_2 adSlot;
    /**
     * 原生广告对象
     */
    public EvvitraNativeAdvert advert;

    /**
     * The slot built here requests exactly one ad, which matches onNativeAdLoad reading only index
     * 0.
     */
    public AqyNativeAdapter(Context context,
                            EvvitraAdapterADConfig evvitraAdapterADConfig,
                            EvvitraBiddingLoadListener evvitraBiddingLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingLoadListener);
        try {
            // If this throws, adClient stays null, and loadAd then reports a load failure to the
            // load listener.
            adClient = QySdk.getAdClient().createAdNative(context);
            adSlot = com.mcto.sspsdk.a_2.newQyNativeAdSlot().
                    codeId(slotID).
                    adType(2).
                    adCount(1).
                    build();
        } catch (Throwable e) {
            // Failures are only uploaded to the SDK manager. The constructor never rethrows, so
            // the adapter object is always created, even when the client or slot is missing.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * These static accessors read or replace the shared nativeAd and advert fields.
     * AqyDownloadListener reaches the advert through getAdvert.
     */
    public static IQyNativeAd getNativeAd(AqyNativeAdapter adapter) {
        return adapter.nativeAd;
    }

    public static void setAdvert(AqyNativeAdapter adapter, EvvitraNativeAdvert advert) {
        adapter.advert = advert;
    }

    public static void setNativeAd(AqyNativeAdapter adapter, IQyNativeAd nativeAd) {
        adapter.nativeAd = nativeAd;
    }

    /**
     * Returns null until onNativeAdLoad has built the advert, and from then on the advert wrapping
     * the current ad.
     */
    public static EvvitraNativeAdvert getAdvert(AqyNativeAdapter adapter) {
        return adapter.advert;
    }

    /**
     * Returns -1 when no ad is loaded or the ad has no extra map. It also returns -1 when reading
     * or parsing the price throws: if the "price" value is not a String, the cast fails and the
     * catch keeps -1. Otherwise the value is whatever AqyUtil.parsePrice returns for that string.
     */
    @Override
    public int getPrice() {
        int adPrice = -1;
        try {
            if (nativeAd != null && nativeAd.getAdExtra() != null) {
                adPrice = AqyUtil.parsePrice((String) nativeAd.getAdExtra().get("price"));
                LogEvvitra.e("EvvitraAqyBanner getPrice " + adPrice);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return adPrice;
    }

    /**
     * Copies the price field rather than calling getPrice, so it must run after price has been
     * assigned, as onNativeAdLoad does. A null cover image makes getHttpUrl throw inside the try.
     * The bean then keeps the price, title and description already set, is not stored on the
     * config, and is still returned.
     */
    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try {
            if (nativeAd != null) {
                evvitraReportMaterialBean.setS_price(price + "");
                evvitraReportMaterialBean.setTitle(nativeAd.getTitle());
                evvitraReportMaterialBean.setDescripition(nativeAd.getTitle());
                evvitraReportMaterialBean.setImg_url(nativeAd.getCoverImage().getHttpUrl());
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
     * The load outcome reaches evvitraBiddingLoadListener, when one is set, in one of three ways.
     * It gets onAdLoadSuccess with the new advert, or onAdLoadFailure with the SDK's code from
     * onError. An empty result, a missing client or an exception while mapping the result gives
     * onAdLoadFailure with OTHER_AD_RENDER_ERROR.
     */
    @Override
    public void loadAd() {
        try {
            LogEvvitra.e("EvvitraAqyNative  loadAd: +slotID=" + slotID);
            if (adClient != null) {
                // The anonymous listener captures this adapter, so the result is written into this
                // adapter's fields, not into any copy.
                adClient.loadNativeAd(adSlot, new IQYNative.QYNativeAdListener() {
                    @Override
                    public void onNativeAdLoad(List<IQyNativeAd> list) {
                        try {
                            // A null or empty list counts as a failure. Only index 0 is read, and
                            // any further entries are ignored.
                            if (list != null && list.size() > 0) {
                                nativeAd = list.get(0);
                                EvvitraNativeAdDataPrivate p = new EvvitraNativeAdDataPrivate();
                                if (nativeAd != null) {
                                    // price is assigned before handleReportMaterialBean because
                                    // that method copies the price field into the report bean.
                                    price = getPrice();
                                    handleReportMaterialBean();
                                    LogEvvitra.e("EvvitraAqyNative onLoadSuccess price=" + price);
                                    p.setPrice(price);
                                    if (nativeAd.getIcon() != null) {
                                        p.setBrandUrl(nativeAd.getIcon().getHttpUrl());
                                    }
                                    // The data title comes from getName and the description from
                                    // getTitle, while the config's ad title below also uses
                                    // getTitle.
                                    p.setTitle(nativeAd.getName());
                                    p.setDescription(nativeAd.getTitle());
                                    if (nativeAd.getCoverImage() != null) {
                                        // The reported image size is the adapter's widthPx and
                                        // heightPx truncated to int, not the cover image's own
                                        // size; for example, 720.6 becomes 720. Without a cover
                                        // image, no image list or size is set and the config is
                                        // left untouched.
                                        ArrayList<String> imgList = new ArrayList<>();
                                        imgList.add(nativeAd.getCoverImage().getHttpUrl());
                                        p.setImgList(imgList);
                                        p.setImageWidth((int) widthPx);
                                        p.setImageHeight((int) heightPx);
                                        if (evvitraAdapterADConfig != null) {
                                            evvitraAdapterADConfig.setAdTitle(nativeAd.getTitle());
                                            evvitraAdapterADConfig.setAdnMaterialUrl(nativeAd.getCoverImage().getHttpUrl());
                                        }
                                    }
                                    // Template types 1 and 3 map to native type 4; every other
                                    // value, including 0 or any unlisted type, maps to type 1.
                                    if (nativeAd.getTemplateType() == 1 || nativeAd.getTemplateType() == 3) {
                                        p.setEvvitraNativeType(4);
                                    } else {
                                        p.setEvvitraNativeType(1);
                                    }
                                    // An ad with compliance info gets interaction type 2 and a
                                    // filled ComplianceInfo. Without it, the interaction type
                                    // keeps EvvitraNativeAdDataPrivate's own default.
                                    if (nativeAd.getAppComplianceInfo() != null) {
                                        p.setInteractionType(2);
                                        EvvitraNativeAdData.ComplianceInfo complianceInfo = new EvvitraNativeAdData.ComplianceInfo();
                                        complianceInfo.setAppName(nativeAd.getAppComplianceInfo().getAppName());//设置应用名
                                        // Developer and version are read only when the fix-info
                                        // list has at least two entries: index 0 is the developer
                                        // and index 1 is the version. With a single entry, both
                                        // stay unset.
                                        if (nativeAd.getAppComplianceInfo().getFixInfoList() != null && nativeAd.getAppComplianceInfo().getFixInfoList().size() > 1) {
                                            complianceInfo.setDeveloperName((String) nativeAd.getAppComplianceInfo().getFixInfoList().get(0));//设置应用开发者信息
                                            complianceInfo.setAppVersion((String) nativeAd.getAppComplianceInfo().getFixInfoList().get(1));//设置版本信息
                                        }
                                        // Link keys are matched by substring, and the first
                                        // matching branch wins for each entry. A later entry
                                        // matching the same marker overwrites the earlier URL, and
                                        // keys matching none are ignored. A null link map or null
                                        // key throws here, and the catch below reports the load as
                                        // failed.
                                        for (Map.Entry<String, String> entry : nativeAd.getAppComplianceInfo().getLinkInfoMap().entrySet()) {
                                            LogEvvitra.e("EvvitraAqyNative builder  Key = " + entry.getKey() + ", Value = " + entry.getValue());
                                            if (entry.getKey().contains("权限列表")) {
                                                complianceInfo.setPermissionUrl(entry.getValue());
                                            } else if (entry.getKey().contains("应用功能")) {
                                                complianceInfo.setFunctionDescUrl(entry.getValue());
                                            } else if (entry.getKey().contains("隐私条款")) {
                                                complianceInfo.setPrivacyUrl(entry.getValue());
                                            }
                                        }
                                        p.setComplianceInfo(complianceInfo);
                                    }
                                    // The advert gets a fresh AdMaterialListener bound to this
                                    // adapter. That listener later renders the ad, registers views
                                    // and destroys nativeAd.
                                    advert = new EvvitraNativeAdvert(context, p, new AdMaterialListener(AqyNativeAdapter.this));
                                    if (evvitraBiddingLoadListener != null) {
                                        evvitraBiddingLoadListener.onAdLoadSuccess(advert);
                                    }
                                }
                            } else {
                                if (evvitraBiddingLoadListener != null) {
                                    evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                                }
                            }
                        } catch (Throwable e) {
                            // This also catches exceptions thrown from onAdLoadSuccess itself, in
                            // which case onAdLoadFailure follows the success call.
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                            if (evvitraBiddingLoadListener != null) {
                                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        try {
                            LogEvvitra.e("EvvitraAqyNative:广告数据请求失败" + code + " : " + msg);
                            if (evvitraBiddingLoadListener != null) {
                                evvitraBiddingLoadListener.onAdLoadFailure(code, msg);
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }
                });
            } else if (evvitraBiddingLoadListener != null) {
                evvitraBiddingLoadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorMessage());
            }
        } catch (Throwable e) {
            // Exceptions thrown by loadNativeAd itself are only uploaded; this catch sends nothing
            // to the load listener.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 原生广告素材回调
     */
    static class AdMaterialListener extends EvvitraNativeAdImpMaterialListener {
        /**
         * This back reference gives every callback the adapter's nativeAd, config and action
         * listener.
         */
        final AqyNativeAdapter adapter;

        AdMaterialListener(AqyNativeAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Runs the base implementation first, then registers the views with the SDK ad and wires
         * up close handling. Exposure, click and close are each reported to the adapter's action
         * listener and then to the event listener passed in.
         */
        @Override
        public void registerNativeView(Activity activity, final ViewGroup container,
                                       List<View> clickViewList, List<View> creativeList,
                                       final List<View> closeViewList, final EvvitraNativeADEventListener evvitraNativeADEventListener) {
            super.registerNativeView(activity, container, clickViewList, creativeList, closeViewList, evvitraNativeADEventListener);
            try {
                IQyNativeAd.IQyNativeAdInteractionListener interactionListener = new IQyNativeAd.IQyNativeAdInteractionListener() {
                    @Override
                    public void onAdShow(IQyNativeAd ad) {
                        try {
                            LogEvvitra.e("EvvitraAqyNative registerNativeView onADExposed");
                            if (adapter.evvitraNativeActionListener != null) {
                                adapter.evvitraNativeActionListener.onExposure();// 广告曝光
                            }
                            if (evvitraNativeADEventListener != null) {
                                evvitraNativeADEventListener.onExposure();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }

                    @Override
                    public void onAdButtonClick(View view, IQyNativeAd ad) {
                        try {
                            LogEvvitra.e("EvvitraAqyNative registerNativeView onAdButtonClick");
                            if (adapter.evvitraNativeActionListener != null) {
                                adapter.evvitraNativeActionListener.onClick(); // 广告点击
                            }
                            if (evvitraNativeADEventListener != null) {
                                // The event listener gets the click only when isClickBack allows
                                // it for this config, while the adapter's action listener always
                                // gets it.
                                if (adapter.isClickBack(adapter.evvitraAdapterADConfig)) {
                                    evvitraNativeADEventListener.onClick();
                                }
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }

                    @Override
                    public void onAdClicked(View view, IQyNativeAd ad) {
                        try {
                            LogEvvitra.e("EvvitraAqyNative registerNativeView onAdClick");
                            if (adapter.evvitraNativeActionListener != null) {
                                adapter.evvitraNativeActionListener.onClick(); // 广告点击
                            }
                            if (evvitraNativeADEventListener != null) {
                                if (adapter.isClickBack(adapter.evvitraAdapterADConfig)) {
                                    evvitraNativeADEventListener.onClick();
                                }
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }

                    @Override
                    public void onAdClose(IQyNativeAd ad) {
                        try {
                            LogEvvitra.e("EvvitraAqyNative onAdClose onClose");
                            if (adapter.evvitraNativeActionListener != null) {
                                adapter.evvitraNativeActionListener.onClose(); // 广告关闭
                            }
                            if (evvitraNativeADEventListener != null) {
                                evvitraNativeADEventListener.onClose();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }
                };
                // Only the first close view is handed to the SDK; a null or empty list passes
                // null.
                View closeView = closeViewList != null && closeViewList.size() > 0 ? closeViewList.get(0) : null;
                // With nativeAd null, as after destroy, no SDK registration happens, but the close
                // listeners below are still set.
                if (adapter.nativeAd != null) {
                    // Ads with compliance info use the registerViewForInteraction overload that
                    // takes one more argument, which is passed as null here; other ads use the
                    // shorter form.
                    if (adapter.nativeAd.getAppComplianceInfo() != null) {
                        adapter.nativeAd.registerViewForInteraction(container, clickViewList, null, creativeList, closeView, interactionListener);
                    } else {
                        adapter.nativeAd.registerViewForInteraction(container, clickViewList, creativeList, closeView, interactionListener);
                    }
                }
                if (null != closeViewList && closeViewList.size() > 0) {
                    for (View v : closeViewList) {
                        LogEvvitra.e("EvvitraAqyNative closeview setOnClickListener");
                        if (v != null) {
                            // setOnClickListener replaces any listener previously set on that
                            // view. Each non-null close view, the first one included, then runs
                            // this handler when clicked.
                            v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        LogEvvitra.e("EvvitraAqyNative registerNativeView onClose");
                                        if (adapter.evvitraNativeActionListener != null) {
                                            adapter.evvitraNativeActionListener.onClose(); // 广告关闭
                                        }
                                        if (evvitraNativeADEventListener != null) {
                                            evvitraNativeADEventListener.onClose();
                                        }
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                    }
                                }
                            });
                        }
                    }
                }

            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
            }
        }

        /**
         * render must run before getAdView is read. A null ad view is reported as AD_RENDER_ERROR,
         * while a null nativeAd reports nothing at all.
         */
        @Override
        public void onAdRender(Context context,
                               EvvitraNativeAdDataPrivate adData) {
            try {
                if (adapter.nativeAd != null) {
                    adapter.nativeAd.render();
                    if (adapter.nativeAd.getAdView() != null) {
                        // Video events go to madVideoListener, which is read again on each event,
                        // so a listener assigned after rendering still receives the events that
                        // follow.
                        adapter.nativeAd.setAppVideoAdListener(new IQyNativeAd.IQyVideoAdListener() {
                            @Override
                            public void onVideoLoad(IQyNativeAd unifiedNativeAd) {
                                try {
                                    if (madVideoListener != null) {
                                        madVideoListener.onVideoLoad();
                                    }
                                    LogEvvitra.e("EvvitraAqyNative onVideoLoad () ");
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }

                            @Override
                            public void onVideoError(IQyNativeAd unifiedNativeAd, int what, int extra) {
                                try {
                                    if (madVideoListener != null) {
                                        madVideoListener.onVideoError(what, extra);
                                    }
                                    LogEvvitra.e("EvvitraAqyNative onVideoError () ");
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }

                            @Override
                            public void onVideoAdStartPlay(IQyNativeAd unifiedNativeAd) {
                                try {
                                    if (madVideoListener != null) {
                                        madVideoListener.onVideoAdStartPlay();
                                    }
                                    LogEvvitra.e("EvvitraAqyNative onVideoAdStartPlay");
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }

                            @Override
                            public void onProgressUpdate(IQyNativeAd unifiedNativeAd, long current, long duration) {
                                try {
                                    if (madVideoListener != null) {
                                        // Positions are narrowed from long to int: values up to
                                        // Integer.MAX_VALUE pass unchanged, and larger ones wrap
                                        // around.
                                        madVideoListener.onProgressUpdate((int) current, (int) duration);
                                    }
                                    LogEvvitra.e("EvvitraAqyNative onProgressUpdate () ");
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }

                            @Override
                            public void onVideoAdComplete(IQyNativeAd unifiedNativeAd) {
                                try {
                                    if (madVideoListener != null) {
                                        madVideoListener.onVideoAdComplete();
                                    }
                                    LogEvvitra.e("EvvitraAqyNative onVideoAdComplete () ");
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }

                            @Override
                            public void onVideoAdPaused(IQyNativeAd unifiedNativeAd) {
                                try {
                                    if (madVideoListener != null) {
                                        madVideoListener.onVideoAdPaused();
                                    }
                                    LogEvvitra.e("EvvitraAqyNative onVideoAdPaused () ");
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }

                            @Override
                            public void onVideoAdContinuePlay(IQyNativeAd unifiedNativeAd) {
                                try {
                                    if (madVideoListener != null) {
                                        madVideoListener.onVideoAdContinuePlay();
                                    }
                                    LogEvvitra.e("EvvitraAqyNative onVideoAdContinuePlay () ");
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }
                        });
                        try {
                            if (adapter.nativeAd != null) {
                                // The download listener receives this material listener so it can
                                // reach the adapter's advert. Failures here are caught separately,
                                // so the media view is still set and render success is still
                                // reported.
                                adapter.nativeAd.setDownloadListener(new AqyDownloadListener(this));
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                        // The ad view is handed to the base class only after the video and
                        // download listeners are attached, and render success is signalled after
                        // that.
                        setAdMediaView(adapter.nativeAd.getAdView());
                        if (adapter.evvitraNativeActionListener != null) {
                            adapter.evvitraNativeActionListener.onAdRenderSuccess();
                        }
                    } else {
                        if (adapter.evvitraNativeActionListener != null) {
                            adapter.evvitraNativeActionListener.onAdRenderFailure(EvvitraAdBaseError.AD_RENDER_ERROR);
                        }
                    }
                }
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
            }
        }

        @Override
        public void destroy() {
            try {
                if (adapter.nativeAd != null) {
                    adapter.nativeAd.destroy();
                    adapter.nativeAd = null;
                }
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
            }
        }

        @Override
        public void notifyWinPrice(double price, EvvitraBidderSource ssp) {
            LogEvvitra.e("EvvitraAqyNative notifyWinPrice");
            if (adapter.evvitraNativeActionListener != null) {
                adapter.evvitraNativeActionListener.notifyWinPrice(price, ssp);
            }
        }

        @Override
        public void notifyWinPriceFailure(double price, EvvitraBidderSource ssp, EvvitraLossBiddingReason lossBiddingReason) {
            if (adapter.evvitraNativeActionListener != null) {
                adapter.evvitraNativeActionListener.notifyWinPriceFailure(price, ssp, lossBiddingReason);
            }
        }
    }

    /**
     * Teardown of the SDK ad is done by AdMaterialListener.destroy, not by this method.
     */
    @Override
    public void destroy() {
    }
}
