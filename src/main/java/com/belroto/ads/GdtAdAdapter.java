/*
 * Loads one native express ad or one banner for an AdInfo2 through the ad SDK and passes its
 * lifecycle events to a single AdEventListener. Callers go through loadAd, which hands only
 * sources ending in gdtsdk to loadAdInternal and reports any thrown error as onAdLoadFail.
 * loadAdInternal checks that the SDK is enabled and initialises the SDK manager for newer SDK
 * versions. It then builds the ad with the constructor that version expects, and compareVersion
 * with versionPart decides which one. The adapter holds at most one native view and one banner
 * view, replaces the old one of the same kind when a new one arrives, and destroy releases both
 * and drops the listener.
 */
package com.belroto.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belroto.core.AppConfig;
import com.belroto.utils.Logger;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtAdAdapter {
    /**
     * Receives every outcome. destroy sets it to null, and every callback site checks it for null,
     * so events that arrive after destroy are dropped.
     */
    private AdEventListener listener;

    /**
     * Callbacks the caller implements. adView is the SDK view to place on screen. Every call in
     * this adapter passes width as ViewGroup.LayoutParams.WRAP_CONTENT and isTemplateRender as
     * false.
     */
    public interface AdEventListener {
        /**
         * Fired only on the banner path, with the new banner view, before its load is started.
         */
        void onAdPreLoad(AdInfo2 adInfo, View adView, int width, boolean isTemplateRender);
        /**
         * On the native path this fires when rendering succeeds, not when the ad data arrives. On
         * the banner path it fires when the ad is received.
         */
        void onAdLoadSuccess(AdInfo2 adInfo, View adView, int width, boolean isTemplateRender);

        void onAdShow(AdInfo2 adInfo, View adView);
        void onAdClick(AdInfo2 adInfo, View adView);
        void onAdClose(AdInfo2 adInfo, View adView);
        /**
         * Fired when the SDK is disabled, when SDK initialisation fails, when no ad is returned,
         * when the ad list is empty, when a native render fails, or when loadAd catches any
         * Throwable.
         */
        void onAdLoadFail(AdInfo2 adInfo);
    }

    /**
     * The listener may be null, since each place that uses it checks first.
     */
    public GdtAdAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The current banner. It is destroyed and replaced at the start of each banner load, and the
     * banner callbacks read it when they report events.
     */
    private UnifiedBannerView bannerView;

    /**
     * The first view of the latest native load. An older view is destroyed when a different one
     * arrives.
     */
    private NativeExpressADView nativeAdView;

    /**
     * Compares dotted version strings as numbers, part by part, and returns Long.compare of the
     * first part that differs. A missing part counts as 0, so 4.250 equals 4.250.0. Comparing
     * 4.250.1120 with 4.251 stops at the second part, where 250 < 251, and gives a negative
     * result.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * Reads the leading decimal digits of part i after trimming whitespace and stops at the first
     * non-digit. So 1120-beta gives 1120, while a part with no leading digit, or an index past the
     * end, gives 0. The loop stops once n reaches 100000000000, which keeps n*10 plus a digit far
     * below Long.MAX_VALUE even for very long digit runs.
     */
    private static long versionPart(String[] parts, int i) {
        long n = 0;
        if (i < parts.length) {
            String p = parts[i].trim();
            for (int k = 0; k < p.length() && p.charAt(k) >= '0' && p.charAt(k) <= '9' && n < 100000000000L; k++) {
                n = n * 10 + (p.charAt(k) - '0');
            }
        }
        return n;
    }
    /**
     * Chooses the ad kind from adInfo.getAdType(): 1 requests a native express ad and any other
     * value a banner. Results arrive later through the SDK listeners built here, which forward
     * them to listener.
     */
    private void loadAdInternal(final Context context, final AdInfo2 adInfo, final float density) {
        // When the SDK is not enabled, the load fails at once without touching the SDK.
        if (!AppConfig.enabledSdks.contains("gdtsdk")) {
            if (listener != null) {
                listener.onAdLoadFail(adInfo);
            }
            return;
        }

        // The version string is compared part by part as numbers. From 4.250.1120 on, the app id is
        // given to GDTADManager once here, and the ad constructors below take no app id.
        if (compareVersion(SDKStatus.getIntegrationSDKVersion(), "4.250.1120") >= 0) {
            // Initialisation runs once, and later loads see isInitialized and skip it. It uses the
            // application context from AppConfig rather than the context passed in. It also uses
            // the app id of the AdInfo2 being loaded when initialisation first succeeds.
            if (!GDTADManager.getInstance().isInitialized()) {
                // A failed initialisation reports onAdLoadFail and returns, so no ad object is
                // created.
                if (!GDTADManager.getInstance().initWith(AppConfig.getContext(), adInfo.getAppId())) {
                    if (listener != null) {
                        listener.onAdLoadFail(adInfo);
                    }
                    return;
                }
            }
        }

        if (adInfo.getAdType() == 1) {
            // Each native callback logs with the position id. Those with a listener counterpart
            // are also forwarded, while left-application and overlay events are only logged.
            NativeExpressAD.NativeExpressADListener ndl = new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    // The SDK error code and message are logged only; the caller just gets
                    // onAdLoadFail.
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onNoAD, cid=%s, code=%d, msg=%s",
                            adInfo.getPosId(), adError.getErrorCode(), adError.getErrorMsg()));
                    if (listener != null) {
                        listener.onAdLoadFail(adInfo);
                    }
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    // A null or empty list is treated the same as no ad.
                    if (list == null || list.isEmpty()) {
                        Logger.d("SdkAdsAdapter",
                                String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onADLoaded empty, cid=%s",
                                adInfo.getPosId()));
                        if (listener != null) {
                            listener.onAdLoadFail(adInfo);
                        }
                    }
                    else {
                        Logger.d("SdkAdsAdapter",
                                String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onADLoaded, cid=%s",
                                adInfo.getPosId()));
                        // Only the first view is kept. The previous native view is destroyed
                        // unless the SDK returned the same object, which would otherwise be
                        // destroyed and then rendered.
                        if (nativeAdView != null && nativeAdView != list.get(0)) {
                            nativeAdView.destroy();
                        }
                        nativeAdView = list.get(0);
                        // The media listener is attached only to video ads. Its callbacks only
                        // log, so a video error does not reach listener.
                        if (nativeAdView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                            nativeAdView.setMediaListener(new NativeExpressMediaListener() {
                                @Override
                                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoInit, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoLoading, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoCached(NativeExpressADView nativeExpressADView) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoCached, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoReady, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoStart, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoPause, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoComplete, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoError, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoPageOpen, cid=%s",
                                            adInfo.getPosId()));
                                }

                                @Override
                                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                                    Logger.d("SdkAdsAdapter",
                                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onVideoPageClose, cid=%s",
                                            adInfo.getPosId()));
                                }
                            });
                        }

                        // 调用render方法后sdk才会开始展示广告
                        nativeAdView.render();
                    }
                }

                // A render failure counts as a load failure, because success on this path is
                // reported only after rendering.
                @Override
                public void onRenderFail(NativeExpressADView adView) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onRenderFail, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdLoadFail(adInfo);
                    }
                }

                // Reports the view the SDK passes to this callback, not the nativeAdView field.
                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onRenderSuccess, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdLoadSuccess(adInfo, adView, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                    }
                }

                // Exposure is passed to the caller as onAdShow.
                @Override
                public void onADExposure(NativeExpressADView adView) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onADExposure, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdShow(adInfo, adView);
                    }
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onADClicked, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdClick(adInfo, adView);
                    }
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onADClosed, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdClose(adInfo, adView);
                    }
                }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onADLeftApplication, cid=%s",
                            adInfo.getPosId()));
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView adView) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onADOpenOverlay, cid=%s",
                            adInfo.getPosId()));
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,NativeExpressAD onADCloseOverlay, cid=%s",
                            adInfo.getPosId()));
                }
            };
            NativeExpressAD mADManager;
            // Uses the same version threshold as the initialisation step. Newer SDKs take only the
            // position id because the app id was already given to GDTADManager, while older SDKs
            // need the app id in the constructor.
            if (compareVersion(SDKStatus.getIntegrationSDKVersion(), "4.250.1120") >= 0) {
                // The ad spans the full width and sets its own height.
                mADManager = new NativeExpressAD(
                        context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adInfo.getPosId(), ndl);
            }
            else {
                mADManager = new NativeExpressAD(
                        context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adInfo.getAppId(), adInfo.getPosId(), ndl);
            }
            // Video ads auto-play muted on any network, but the detail page plays with sound.
            mADManager.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(false)
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                    .build());

            mADManager.setVideoPlayPolicy(1);

            // Requests a single ad, which matches onADLoaded using only list.get(0).
            mADManager.loadAD(1);
        } else {
            // Banner callbacks receive no view, so each one forwards the bannerView field as it
            // stands when the callback runs.
            UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,UnifiedBannerView onNoAD, cid=%s, code=%d, msg=%s",
                            adInfo.getPosId(), adError.getErrorCode(), adError.getErrorMsg()));
                    if (listener != null) {
                        listener.onAdLoadFail(adInfo);
                    }
                }

                // Success is reported when the ad is received, with the same view the caller
                // already got in onAdPreLoad.
                @Override
                public void onADReceive() {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,UnifiedBannerView onADReceive, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdLoadSuccess(
                                adInfo, bannerView, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                    }
                }

                @Override
                public void onADExposure() {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,UnifiedBannerView onADExposure, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdShow(adInfo, bannerView);
                    }
                }

                @Override
                public void onADClosed() {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,UnifiedBannerView onADClosed, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdClose(adInfo, bannerView);
                    }
                }

                @Override
                public void onADClicked() {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,UnifiedBannerView onADClicked, cid=%s",
                            adInfo.getPosId()));
                    if (listener != null) {
                        listener.onAdClick(adInfo, bannerView);
                    }
                }

                @Override
                public void onADLeftApplication() {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,UnifiedBannerView onADLeftApplication, cid=%s",
                            adInfo.getPosId()));
                }

                @Override
                public void onADOpenOverlay() {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,UnifiedBannerView onADOpenOverlay, cid=%s",
                            adInfo.getPosId()));
                }

                @Override
                public void onADCloseOverlay() {
                    Logger.d("SdkAdsAdapter",
                            String.format("vvvvvvvvvvvvvvvvvvv,UnifiedBannerView onADCloseOverlay, cid=%s",
                            adInfo.getPosId()));
                }
            };
            // The previous banner is destroyed before a new one is built, so only one banner from
            // this adapter is alive at a time.
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            if (compareVersion(SDKStatus.getIntegrationSDKVersion(), "4.250.1120") >= 0) {
                // The cast throws ClassCastException when context is not an Activity. loadAd
                // catches it and reports onAdLoadFail.
                bannerView = new UnifiedBannerView((Activity)context, adInfo.getPosId(), adListener);
            }
            else {
                bannerView = new UnifiedBannerView((Activity)context, adInfo.getAppId(), adInfo.getPosId(), adListener);
            }
            if (listener != null) {
                // This runs before loadAD, so the caller holds the banner view before its load is
                // started.
                listener.onAdPreLoad(adInfo, bannerView, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            }
            bannerView.loadAD();
        }

    }

    /**
     * Releases both views and clears listener. Loads started before this may still call back, but
     * the null checks on listener drop those events.
     */
    public void destroy() {
        if (nativeAdView != null) {
            nativeAdView.destroy();
            nativeAdView = null;
        }

        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        listener = null;
    }

    /**
     * Entry point for callers. Sources that do not end in gdtsdk are ignored and get no callback
     * at all. Any Throwable raised while loadAdInternal runs is reported as onAdLoadFail,
     * including a null source, a non-Activity context on the banner path, or a failure inside the
     * SDK calls.
     */
    public void loadAd(Context context, AdInfo2 adInfo, float density) {
        try {
            String ses = adInfo.getSource();
            if (ses.endsWith("gdtsdk")) {
                loadAdInternal(context, adInfo, density);
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onAdLoadFail(adInfo);
            }
        }
    }
}
