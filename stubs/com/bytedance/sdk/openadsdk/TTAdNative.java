// Stand-in for the Pangle ad SDK's loader (com.bytedance.sdk.openadsdk.TTAdNative): every load answers
// with placeholder ads through the SDK's callbacks, through the custom network that the mediation's
// configuration names for the code id (MediationLoader) where it names one; an empty code id fails as the
// SDK would.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.Placeholder;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, MediationLoader.Kind.BANNER);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, MediationLoader.Kind.FEED);
    }

    /**
     * Answers on the main thread: through the custom network that the mediation configuration
     * names for the code id, else with the SDK's own placeholder.
     */
    private void answer(AdSlot slot, Runnable refused, java.util.function.Consumer<org.json.JSONObject> then) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slot.codeId)) {
                refused.run();
            } else {
                MediationLoader.entry(slot.codeId, then);
            }
        });
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, MediationLoader.Kind kind) {
        answer(slot, () -> listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG), custom -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            if (custom != null) {
                MediationLoader.load(context, kind, custom, slot.expressWidth, slot.expressHeight, new Mediated() {
                    @Override
                    public void onReady(Object core, View view) {
                        TTNativeExpressAd ad = new TTNativeExpressAd(view, slot.expressWidth, slot.expressHeight, core);
                        MediationLoader.listen(core, kind == MediationLoader.Kind.FEED
                                ? MediationLoader.feedListener(ad) : MediationLoader.bannerListener(ad));
                        ads.add(ad);
                        listener.onNativeExpressAdLoad(ads);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onError(code, msg);
                    }
                });
                return;
            }
            // This stub always hands back at least one placeholder, and exactly adCount when that
            // is larger, whereas the SDK returns however many ads it could fill, which may be
            // fewer than asked.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, () -> listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG), custom -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            if (custom != null) {
                MediationLoader.load(context, MediationLoader.Kind.INTERSTITIAL, custom, 0, 0, new Mediated() {
                    @Override
                    public void onReady(Object core, View view) {
                        ad.core = (com.bytedance.msdk.adapter.AdBaseAdapter) core;
                        MediationLoader.listen(core, MediationLoader.interstitialListener(ad));
                        listener.onFullScreenVideoAdLoad(ad);
                        listener.onFullScreenVideoCached();
                        listener.onFullScreenVideoCached(ad);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onError(code, msg);
                    }
                });
                return;
            }
            // Load and both cached callbacks fire at once with no video downloaded, whereas the
            // SDK reports cached only after the video is stored.
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, () -> listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG), custom -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            if (custom != null) {
                MediationLoader.load(context, MediationLoader.Kind.REWARD, custom, 0, 0, new Mediated() {
                    @Override
                    public void onReady(Object core, View view) {
                        ad.core = (com.bytedance.msdk.adapter.AdBaseAdapter) core;
                        MediationLoader.listen(core, MediationLoader.rewardListener(ad));
                        listener.onRewardVideoAdLoad(ad);
                        listener.onRewardVideoCached();
                        listener.onRewardVideoCached(ad);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onError(code, msg);
                    }

                    @Override
                    public void onShow() {
                        if (ad.listener != null) {
                            ad.listener.onAdShow();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (ad.listener != null) {
                            ad.listener.onAdClose();
                        }
                    }
                });
                return;
            }
            // As with the full-screen video, cached follows load at once, with no download behind
            // it.
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /**
     * The timeout is ignored in this stub, unlike the SDK, which fails the splash load when no ad
     * arrives in time.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        answer(slot, () -> listener.onSplashLoadFail(new CSJAdError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG)), custom -> {
            if (custom != null) {
                MediationLoader.load(context, MediationLoader.Kind.SPLASH, custom, 0, 0, new Mediated() {
                    @Override
                    public void onReady(Object core, View view) {
                        CSJSplashAd ad = new CSJSplashAd(view, (com.bytedance.msdk.adbase.AdBaseAdapter) core);
                        MediationLoader.listen(core, MediationLoader.splashListener(ad));
                        listener.onSplashLoadSuccess(ad);
                        listener.onSplashRenderSuccess(ad);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onSplashLoadFail(new CSJAdError(code, msg));
                    }
                });
                return;
            }
            // onSplashRenderFail is never called in this stub, since the placeholder always counts
            // as rendered.
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /** A mediated load whose ad hears its show and close through its core bridge. */
    private abstract static class Mediated implements MediationLoader.Result {
        @Override
        public void onShow() {
        }

        @Override
        public void onClose() {
        }
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
