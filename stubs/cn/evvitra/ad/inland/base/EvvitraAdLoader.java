// Stand-in for the Evvitra mediation SDK's loading of its network adapters: as the SDK does, it starts the
// network through the initializer class that its configuration names, creates the adapter by class name
// through the base type that the adapter extends, and calls it in the SDK's order (load, render, show),
// handing each event on. The networks' own stand-ins answer with placeholder ads; no network, no tracking.
package cn.evvitra.ad.inland.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterBanner;
import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterFeed;
import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterInterstitial;
import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterNative;
import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdapterVideoAdLoad;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

import java.util.ArrayList;
import java.util.List;

public final class EvvitraAdLoader {
    /** What the host of one ad hears, in this order: load, render, then show, click, reward, close. */
    public interface Events {
        void onLoad(int price);

        /** The ad's view; null for a full-screen ad, which shows itself. */
        void onRender(View view);

        void onShow();

        void onClick();

        void onReward();

        void onClose();

        void onFail(int code, String msg);
    }

    private final EvvitraBaseAdapter[] adapter = new EvvitraBaseAdapter[1];
    private final Events events;
    private EvvitraNativeAdvert nativeAdvert;
    private View nativeView;

    private EvvitraAdLoader(Events events) {
        this.events = events;
    }

    /**
     * Starts the network through initializer (a singleton with getInstance() and
     * init(Application, EvvitraAdapterInitConfig, EvvitraMediaInitCallback)), then creates the
     * adapter class with (Context, EvvitraAdapterADConfig, EvvitraBiddingLoadListener) and loads.
     */
    public static EvvitraAdLoader load(Context context, String initializer, String appId, String adapterClass,
                                       EvvitraAdapterADConfig config, Events events) {
        EvvitraAdLoader loader = new EvvitraAdLoader(events);
        EvvitraMediaInitCallback started = new EvvitraMediaInitCallback() {
            @Override
            public void onSuccess() {
                loader.create(context, adapterClass, config);
            }

            @Override
            public void onFail(String msg) {
                events.onFail(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), msg);
            }
        };
        try {
            Object network = Class.forName(initializer).getMethod("getInstance").invoke(null);
            network.getClass().getMethod("init", Application.class, EvvitraAdapterInitConfig.class,
                    EvvitraMediaInitCallback.class).invoke(network,
                    (Application) context.getApplicationContext(), new EvvitraAdapterInitConfig(appId), started);
        } catch (ReflectiveOperationException | RuntimeException e) {
            events.onFail(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), "no network " + initializer + ": " + e);
        }
        return loader;
    }

    private void create(Context context, String adapterClass, EvvitraAdapterADConfig config) {
        EvvitraBiddingLoadListener loaded = new EvvitraBiddingLoadListener() {
            @Override
            public void onAdLoadSuccess(int price) {
                events.onLoad(price);
            }

            @Override
            public void onAdLoadSuccess(EvvitraNativeAdvert advert) {
                nativeAdvert = advert;
                events.onLoad(advert.getPrice());
            }

            @Override
            public void onAdLoadFailure(int code, String msg) {
                events.onFail(code, msg);
            }
        };
        try {
            adapter[0] = Class.forName(adapterClass).asSubclass(EvvitraBaseAdapter.class)
                    .getConstructor(Context.class, EvvitraAdapterADConfig.class, EvvitraBiddingLoadListener.class)
                    .newInstance(context, config, loaded);
        } catch (ReflectiveOperationException | RuntimeException e) {
            events.onFail(EvvitraAdBaseError.OTHER_AD_RENDER_ERROR.getErrorCode(), "no adapter " + adapterClass + ": " + e);
            return;
        }
        if (adapter[0] instanceof EvvitraBaseAdapterVideoAdLoad) {
            ((EvvitraBaseAdapterVideoAdLoad) adapter[0]).loadRewardVideoAd();
        } else {
            adapter[0].loadAd();
        }
    }

    /** Renders the loaded ad, as the SDK does once the load won; the view reaches onRender. */
    public void render() {
        EvvitraBaseAdapter a = adapter[0];
        if (a instanceof EvvitraBaseAdapterVideoAdLoad) {
            ((EvvitraBaseAdapterVideoAdLoad) a).evvitraBiddingActionRewardListener = rewardActions();
            ((EvvitraBaseAdapterVideoAdLoad) a).renderRewardVideoAD();
        } else if (a instanceof EvvitraBaseAdAdapterNative) {
            ((EvvitraBaseAdAdapterNative) a).evvitraNativeActionListener = nativeActions();
            nativeAdvert.getMaterialListener().onAdRender(nativeAdvert.getContext(), nativeAdvert.getData());
        } else if (a != null) {
            if (a instanceof EvvitraBaseAdAdapterBanner) {
                ((EvvitraBaseAdAdapterBanner) a).evvitraBiddingActionListener = actions();
            } else if (a instanceof EvvitraBaseAdAdapterFeed) {
                ((EvvitraBaseAdAdapterFeed) a).evvitraBiddingActionListener = actions();
            } else if (a instanceof EvvitraBaseAdAdapterInterstitial) {
                ((EvvitraBaseAdAdapterInterstitial) a).evvitraBiddingActionListener = actions();
            }
            a.renderAD();
        }
    }

    /**
     * Shows the rendered ad: a full-screen ad in the activity; a native ad's view put into the
     * container and registered there for its show, click and close.
     */
    public void show(Activity activity, ViewGroup container) {
        EvvitraBaseAdapter a = adapter[0];
        if (a instanceof EvvitraBaseAdapterVideoAdLoad) {
            ((EvvitraBaseAdapterVideoAdLoad) a).showRewardVideoAd(activity);
        } else if (a instanceof EvvitraBaseAdAdapterInterstitial) {
            ((EvvitraBaseAdAdapterInterstitial) a).showAd(activity);
        } else if (a instanceof EvvitraBaseAdAdapterNative && container != null && nativeView != null) {
            if (nativeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            }
            container.removeAllViews();
            container.addView(nativeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            List<View> clicks = new ArrayList<>();
            clicks.add(nativeView);
            nativeAdvert.getMaterialListener().registerNativeView(activity, container, clicks, new ArrayList<>(),
                    new ArrayList<>(), null);
        }
    }

    public void destroy() {
        if (adapter[0] != null) {
            adapter[0].destroy();
        }
    }

    private EvvitraBiddingActionListener actions() {
        return new EvvitraBiddingActionListener() {
            @Override
            public void onAdRenderSuccess(View view) {
                events.onRender(view);
            }

            @Override
            public void onAdRenderFailure(int code, String msg) {
                events.onFail(code, msg);
            }

            @Override
            public void onAdShowFailure(int code, String msg) {
                events.onFail(code, msg);
            }

            @Override
            public void onAdExposure() {
                events.onShow();
            }

            @Override
            public void onAdClick() {
                events.onClick();
            }

            @Override
            public void onAdClose() {
                events.onClose();
            }
        };
    }

    private EvvitraBiddingActionRewardListener rewardActions() {
        return new EvvitraBiddingActionRewardListener() {
            @Override
            public void onAdRenderSuccess() {
                events.onRender(null);
            }

            @Override
            public void onAdRenderFailure(int code, String msg) {
                events.onFail(code, msg);
            }

            @Override
            public void onAdShowFailure(int code, String msg) {
                events.onFail(code, msg);
            }

            @Override
            public void onAdVideoStart() {
            }

            @Override
            public void onAdExposure() {
                events.onShow();
            }

            @Override
            public void onAdClick() {
                events.onClick();
            }

            @Override
            public void onAdClose() {
                events.onClose();
            }

            @Override
            public void onAdPlayFailure(int code, String msg) {
                events.onFail(code, msg);
            }

            @Override
            public void onAdReward() {
                events.onReward();
            }

            @Override
            public void onAdVideoPlayComplete() {
            }
        };
    }

    private EvvitraNativeActionListener nativeActions() {
        return new EvvitraNativeActionListener() {
            @Override
            public void onAdRenderSuccess() {
                nativeView = nativeAdvert.getMaterialListener().getAdMediaView();
                events.onRender(nativeView);
            }

            @Override
            public void onAdRenderFailure(EvvitraAdBaseError error) {
                events.onFail(error.getErrorCode(), error.getErrorMessage());
            }

            @Override
            public void onExposure() {
                events.onShow();
            }

            @Override
            public void onClick() {
                events.onClick();
            }

            @Override
            public void onClose() {
                events.onClose();
            }

            @Override
            public void notifyWinPrice(double price, EvvitraBidderSource source) {
            }

            @Override
            public void notifyWinPriceFailure(double price, EvvitraBidderSource source, EvvitraLossBiddingReason reason) {
            }
        };
    }
}
