// Stand-in for the GroMore mediation inside the Pangle SDK (TTAdConfig.useMediation): it reads its
// configuration for the app id (standin.ads.MediationConfig), and for a code id that
// names a custom network it loads that network's adapter through the Evvitra stand-in, wraps it in the
// custom network's side of the bridge protocol, creates GroMore's core bridge by the class name given there,
// through its base type, and hands the app the Pangle ad that drives it. No tracking; placeholder ads only.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.ad.BaseAd;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.ad.format.reward.RewardedAdListener;
import com.bytedance.msdk.api.ad.listener.base.AdEventListener;
import com.bytedance.msdk.api.callback.ad.fullscreen.AdInteractionCallback;
import com.bytedance.msdk.api.callback.ad.view.MediationAdCallback;
import com.bytedance.msdk.api.reward.MediationExtraInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.common.listener.AdListener;
import com.bytedance.msdk.core.mediation.adapter.request.BaseAdRequest;
import com.bytedance.msdk.core.model.AdModel;
import com.bytedance.msdk.core.model.AdNetworkModel;

import cn.evvitra.ad.inland.base.EvvitraAdLoader;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

import org.json.JSONObject;

import standin.ads.MediationConfig;
import standin.ads.Placeholder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

final class MediationLoader {
    /** The ad kinds, with the event codes by which each core bridge hears show, click and close (-1: none). */
    enum Kind {
        FEED(60006, 60004, 60009, 2), BANNER(60004, 60006, 60009, 1), SPLASH(60013, 60014, 60015, 1),
        INTERSTITIAL(60004, 60006, 60009, 1), REWARD(-1, 60002, -1, 1);

        final int show;
        final int click;
        final int close;
        /** What the ad answers when the core bridge asks its status / type (2: ready to render). */
        final int status;

        Kind(int show, int click, int close, int status) {
            this.show = show;
            this.click = click;
            this.close = close;
            this.status = status;
        }
    }

    /** The Pangle side of one mediated ad. */
    interface Result {
        /** The core bridge is made and the ad rendered; view is null for a full-screen ad. */
        void onReady(Object core, View view);

        void onFail(int code, String msg);

        /** Events that reach the Pangle ad past the core bridge (a reward video's show and close). */
        void onShow();

        void onClose();
    }

    private MediationLoader() {
    }

    /**
     * Runs then on the main thread with the custom network entry that the mediation configuration
     * gives the code id, or with null (no mediation, or no custom network for it).
     */
    static void entry(String codeId, Consumer<JSONObject> then) {
        TTAdConfig c = TTAdSdk.config;
        MediationConfig.entry(c != null && c.useMediation ? c.appId : null, codeId, then);
    }

    /** Loads the custom network that entry names, as an ad of this kind. */
    static void load(Context context, Kind kind, JSONObject entry, float width, float height, Result result) {
        new Adn(context, kind, entry, width, height, result);
    }

    /** The custom network's side of the bridge protocol, over its Evvitra adapter. */
    static final class Adn implements Bridge, EvvitraAdLoader.Events {
        private final Kind kind;
        private final JSONObject entry;
        private final Result result;
        private final EvvitraAdLoader network;
        private Bridge host;
        private Object core;
        private View view;
        private int price;
        private boolean loaded;
        private boolean rendered;
        private boolean ready;

        Adn(Context context, Kind kind, JSONObject entry, float width, float height, Result result) {
            this.kind = kind;
            this.entry = entry;
            this.result = result;
            EvvitraAdapterADConfig config = new EvvitraAdapterADConfig();
            config.slotID = entry.optString("slot_id");
            config.widthPx = width;
            config.heightPx = height;
            network = EvvitraAdLoader.load(context, entry.optString("network"), entry.optString("app_id"),
                    entry.optString("adapter"), config, this);
        }

        @Override
        public void onLoad(int price) {
            this.price = price;
            loaded = true;
            try {
                core = bridge(Class.forName(entry.getString("bridge")));
            } catch (Exception e) {
                onFail(Placeholder.NO_AD_CODE, "no bridge " + entry.optString("bridge") + ": " + e);
                return;
            }
            if (!rendered) {
                network.render();
            }
            done();
        }

        /** Creates the core bridge with the request that its constructor takes, and this bridge. */
        private Object bridge(Class<?> type) throws Exception {
            String unit = entry.optString("slot_id");
            for (Constructor<?> c : type.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length != 2 || p[1] != Bridge.class) {
                    continue;
                }
                Object request;
                if (p[0] == BaseAdRequest.class) {
                    request = new BaseAdRequest(new AdNetworkModel(0, false),
                            new com.bytedance.msdk.api.config.AdSlotConfig(unit, 0, ""), false);
                } else if (p[0] == com.bytedance.msdk.core.mediation.adapter.request.AdRequestConfig.class) {
                    request = new com.bytedance.msdk.core.mediation.adapter.request.AdRequestConfig(
                            new AdModel(0, false, 0), new com.bytedance.msdk.api.config.AdSlotConfig(unit, 1, "reward"), false);
                } else if (p[0] == com.bytedance.msdk.core.mediation.custom.bridge.AdRequestConfig.class) {
                    request = new com.bytedance.msdk.core.mediation.custom.bridge.AdRequestConfig(
                            new AdModel(0, false, 0), new com.bytedance.msdk.api.slot.AdSlotConfig(unit, 0, ""), false);
                } else if (p[0] == com.bytedance.msdk.core.ad.loader.custom.AdRequestConfig.class) {
                    request = new com.bytedance.msdk.core.ad.loader.custom.AdRequestConfig(new AdModel(0, false, 0), false);
                } else {
                    continue;
                }
                return c.newInstance(request, this);
            }
            throw new NoSuchMethodException(type.getName() + "(request, Bridge)");
        }

        @Override
        public void onRender(View view) {
            this.view = view;
            rendered = true;
            done();
        }

        private void done() {
            if (!ready && core != null && rendered) {
                ready = true;
                result.onReady(core, view);
            }
        }

        @Override
        public void onShow() {
            if (kind.show < 0) {
                result.onShow();
            } else {
                send(kind.show, null);
            }
            if (kind == Kind.SPLASH) {
                // The splash's own countdown: when it ends the ad reports its time over.
                Placeholder.postDelayed(() -> send(60004, null), Placeholder.SPLASH_MILLIS);
            }
        }

        @Override
        public void onClick() {
            send(kind.click, null);
        }

        @Override
        public void onReward() {
            // The video ran to its end before the reward: completion, then the reward.
            send(60004, null);
            Map<String, Object> extra = new HashMap<>();
            extra.put("price", price);
            send(60007, com.bykv.dk.dk.dk.dk.yp.dk().dk(50010, extra).yp());
        }

        @Override
        public void onClose() {
            if (kind.close < 0) {
                result.onClose();
            } else {
                send(kind.close, null);
            }
        }

        @Override
        public void onFail(int code, String msg) {
            if (!ready) {
                ready = true;
                result.onFail(code, msg);
            } else {
                Log.w("Mediation", "custom network failed: " + code + " " + msg);
            }
        }

        private void send(int code, ValueSet values) {
            if (host != null && code > 0) {
                host.call(code, values, Void.class);
            }
        }

        @Override
        public ValueSet values() {
            return null;
        }

        /** The calls of the core bridge. */
        @Override
        public <T> T call(int code, ValueSet values, Class<T> type) {
            Object answer = null;
            switch (code) {
                case 40009:
                    host = values.objectValue(50009, Bridge.class);
                    break;
                case 40003:
                    answer = price;
                    break;
                case 40004:
                    answer = entry.optString("slot_id");
                    break;
                case 40010:
                case 40012:
                    answer = loaded;
                    break;
                case 40011:
                    network.destroy();
                    break;
                case 40015:
                    Map<String, Object> info = new HashMap<>();
                    info.put("request_id", entry.optString("slot_id") + "-" + System.identityHashCode(this));
                    answer = info;
                    break;
                case 40021:
                    answer = rendered ? 1 : kind.status;
                    break;
                case 40022:
                    if (kind == Kind.FEED && !rendered) {
                        network.render();
                    }
                    break;
                case 40032:
                case 40033:
                    answer = entry.optString("adn");
                    break;
                case 40035:
                    answer = view;
                    break;
                case 40008:
                case 40029:
                    ViewGroup group = values.objectValue(50013, ViewGroup.class);
                    Activity activity = values.objectValue(50008, Activity.class);
                    if (activity == null && group != null && group.getContext() instanceof Activity) {
                        activity = (Activity) group.getContext();
                    }
                    network.show(activity, group);
                    break;
                default:
                    break;
            }
            return type != null && type.isInstance(answer) ? type.cast(answer) : null;
        }
    }

    /** Listens to a feed ad's core bridge for the Pangle express ad. */
    static AdEventListener feedListener(TTNativeExpressAd ad) {
        return new AdEventListener() {
            @Override
            public void onAdShow() {
                if (ad.listener != null) {
                    ad.listener.onAdShow(ad.view, TTNativeExpressAd.INTERACTION_TYPE_BROWSER);
                }
            }

            @Override
            public void onAdClicked(View view) {
                if (ad.listener != null) {
                    ad.listener.onAdClicked(ad.view, TTNativeExpressAd.INTERACTION_TYPE_BROWSER);
                }
            }

            @Override
            public void onAdClosed(View view) {
            }
        };
    }

    /** Listens to a banner's core bridge for the Pangle express ad. */
    static MediationAdCallback bannerListener(TTNativeExpressAd ad) {
        AdEventListener feed = feedListener(ad);
        return new MediationAdCallback() {
            @Override
            public void onAdShow(View view) {
                feed.onAdShow();
            }

            @Override
            public void onAdClick() {
                feed.onAdClicked(ad.view);
            }

            @Override
            public void onAdClosed(View view) {
            }
        };
    }

    /** Listens to a splash's core bridge for the Pangle splash ad. */
    static AdListener splashListener(CSJSplashAd ad) {
        return new AdListener() {
            @Override
            public void onAdShow(int type) {
                if (ad.listener != null) {
                    ad.listener.onSplashAdShow(ad);
                }
            }

            @Override
            public void onAdClicked() {
                if (ad.listener != null) {
                    ad.listener.onSplashAdClick(ad);
                }
            }

            @Override
            public void onAdClosed() {
                onAdTimeOver();
            }

            @Override
            public void onAdSkip() {
                onAdTimeOver();
            }

            @Override
            public void onAdTimeOver() {
                if (ad.listener != null && !ad.closed) {
                    ad.closed = true;
                    ad.listener.onSplashAdClose(ad, CSJSplashAd.CLOSE_COUNTDOWN_OVER);
                }
            }

            @Override
            public void onAdShowFail(AdError error) {
                onAdTimeOver();
            }
        };
    }

    /** Listens to an interstitial's core bridge for the Pangle full-screen video. */
    static AdInteractionCallback interstitialListener(TTFullScreenVideoAd ad) {
        return new AdInteractionCallback() {
            @Override
            public void onAdShow() {
                if (ad.listener != null) {
                    ad.listener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (ad.listener != null) {
                    ad.listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (ad.listener != null) {
                    ad.listener.onVideoComplete();
                }
            }

            @Override
            public void onRewardVerify(MediationExtraInfo info) {
            }

            @Override
            public void onAdClosed() {
                if (ad.listener != null) {
                    ad.listener.onAdClose();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (ad.listener != null) {
                    ad.listener.onSkippedVideo();
                }
            }
        };
    }

    /** Listens to a reward video's core bridge for the Pangle reward video. */
    static RewardedAdListener rewardListener(TTRewardVideoAd ad) {
        return new RewardedAdListener() {
            @Override
            public void onRewardClick() {
                if (ad.listener != null) {
                    ad.listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (ad.listener != null) {
                    ad.listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (ad.listener != null) {
                    ad.listener.onVideoError();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (ad.listener != null) {
                    ad.listener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify(RewardItem item) {
                if (ad.listener != null) {
                    ad.listener.onRewardVerify(item.rewardVerify(), (int) item.getAmount(), item.getRewardName(), 0, "");
                    ad.listener.onRewardArrived(item.rewardVerify(), TTRewardVideoAd.REWARD_TYPE_DEFAULT, new Bundle());
                }
            }
        };
    }

    /** Hands the listener to whichever base type the core bridge extends. */
    static void listen(Object core, Object listener) {
        if (core instanceof BaseAd) {
            ((BaseAd) core).setAdListener(listener);
        } else if (core instanceof AdBaseAdapter) {
            ((AdBaseAdapter) core).setAdListener(listener);
        } else if (core instanceof com.bytedance.msdk.adbase.AdBaseAdapter) {
            ((com.bytedance.msdk.adbase.AdBaseAdapter) core).setAdListener(listener);
        }
    }
}
