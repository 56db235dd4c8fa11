/*
 * Wraps an external Bridge as an ad adapter and relays calls in both directions through
 * integer-coded bridge.call requests. The constructor registers this object with the bridge first,
 * and then reads the price or request info depending on the model's bidding mode. Queries and
 * commands go out through private helpers. When the request config is async, these helpers run on
 * an ExecutorUtils worker with a 500 ms wait, or on the UI thread for showing. Events coming back
 * through call(...) and notifyError are forwarded to the AdListener that the base class holds.
 */
package com.bytedance.msdk.core.ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adbase.AdBaseAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.common.listener.AdListener;
import com.bytedance.msdk.common.thread.ExecutorUtils;
import com.bytedance.msdk.core.ad.loader.custom.AdRequestConfig;
import com.bytedance.msdk.core.bridge2.StatusBridge;
import com.bytedance.msdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class MediationBridgeAd extends AdBaseAdapter implements Bridge {

    private Bridge bridge;
    private AdRequestConfig adContext;
    private AdModel config;

    /**
     * adContext must be non-null because adModel is read from it directly. Registration runs
     * before any price or request-info query, so the bridge already holds this object as its
     * callback target when those queries reach it.
     */
    public MediationBridgeAd(AdRequestConfig adContext, Bridge bridge) {
        this.bridge = bridge;
        this.adContext = adContext;
        this.config = adContext.adModel;
        registerBridge();
        // A null model skips both branches and leaves cpm and request info unset. Server bidding
        // is only checked when isBidding() is false.
        if (this.config != null) {
            if (this.config.isBidding()) {
                super.setCpm(getEcpm());
            } else {
                if (this.config.isServerBidding()) {
                    super.setRequestInfo(resolveRequestId());
                }
            }
        }
    }

    /**
     * 判断某些广告的渲染、展示是否需要放在Activity里面
     */
    private void renderInActivity(ViewGroup view) {
        if (view == null) {
            return;
        }
        // Existing children are removed before showing, so each show starts from an empty
        // container.
        view.removeAllViews();
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ViewGroup decorView = activity.findViewById(android.R.id.content);
            // A view without a parent is added to the content view with alpha 0 while showOnView
            // runs, so it is attached but invisible. It is then removed and its alpha is restored
            // to 1. If the content view is missing, the view is shown while still detached.
            if (view.getParent() != null) {
                //view已经有父亲了
                showOnView(view);
            } else {
                if (decorView != null) {
                    view.setAlpha(0);
                    decorView.addView(view);
                }
                showOnView(view);
                if (decorView != null) {
                    decorView.removeView(view);
                    view.setAlpha(1);
                }
            }
        } else {
            showOnView(view);
        }
    }

    private String getRequestInfo() {
        if (bridge == null) {
            return "";
        }
        // The bridge may return null here. resolveRequestIdSync turns that into "", but the direct
        // path passes it through.
        return bridge.call(40004, null, String.class);
    }

    private void sendDestroy() {
        if (bridge == null) {
            return;
        }
        bridge.call(40011, null, Void.class);
    }

    private void sendViewGroupToBridge(ViewGroup viewGroup) {
        if (bridge != null) {
            com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
            builder.dk(50013, viewGroup);
            bridge.call(40029, builder.yp(), null);
        }
    }

    /**
     * Returns null when no listener has been set, which is why every event dispatch checks it
     * first.
     */
    private AdListener getCallback() {
        return (AdListener) super.adListener;
    }

    // 在工作线程上取值，最多等待500毫秒
    private MediationConstant.AdIsReadyStatus checkAdReadySync() {
        Callable<MediationConstant.AdIsReadyStatus> callable = new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return isAdReady();
            }
        };
        Future<MediationConstant.AdIsReadyStatus> future = ExecutorUtils.submit(callable);
        MediationConstant.AdIsReadyStatus result = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        try {
            result = future.get(500, TimeUnit.MILLISECONDS);
            if (result == null) {
                result = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Unlike getRequestId, this returns null rather than "" on timeout or failure, so callers of
     * getRequestIdForBridge can receive null.
     */
    private String getRequestIdSync() {
        Callable<String> callable = new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestId();
            }
        };
        Future<String> future = ExecutorUtils.submit(callable);
        String result = null;
        try {
            result = future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    /**
     * A timeout, an exception or a null value all yield 0.
     */
    private int getSyncIntValue() {
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getIntFromBridge();
            }
        };
        Future<Integer> future = ExecutorUtils.submit(callable);
        int result = 0;
        try {
            Integer value = future.get(500, TimeUnit.MILLISECONDS);
            if (value != null) {
                result = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String resolveRequestIdSync() {
        Callable<String> callable = new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestInfo();
            }
        };
        Future<String> future = ExecutorUtils.submit(callable);
        String result = "";
        try {
            result = future.get(500, TimeUnit.MILLISECONDS);
            if (result == null) {
                result = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private int getIntFromBridge() {
        if (bridge == null) {
            return 0;
        }
        // The Integer result is unboxed, and -1 is mapped to 0. For example, a reply of -1 gives
        // an ecpm of 0, while 150 stays 150.
        int result = bridge.call(40003, null, Integer.class);
        if (result == -1) {
            result = 0;
        }
        return result;

    }

    private void sendIntValue(int value) {
        if (bridge == null) {
            return;
        }
        com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
        builder.dk(50007, value);
        bridge.call(40013, builder.yp(), Void.class);
    }

    private void sendExtraMap(Map<String, Object> extra) {
        if (bridge == null) {
            return;
        }
        com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
        builder.dk(50010, extra);
        bridge.call(40014, builder.yp(), Void.class);
    }

    private void attachView(ViewGroup decorView) {
        if (bridge == null) {
            return;
        }
        com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
        builder.dk(50013, decorView);
        bridge.call(40008, builder.yp(), null);
    }

    /**
     * Async configs read the value on a worker thread, bounded at 500 ms. Otherwise the call
     * blocks on the current thread.
     */
    private String resolveRequestId() {
        if (adContext != null && adContext.isAsync()) {
            return resolveRequestIdSync();
        }
        return getRequestInfo();
    }

    private MediationConstant.AdIsReadyStatus isAdReady() {
        if (bridge == null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } else {
            // The Boolean reply is unboxed, so only true gives AD_IS_READY.
            boolean isReady = bridge.call(40010, null, Boolean.class);
            if (isReady) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }
    }

    private double getEcpm() {
        if (bridge == null) {
            return 0;
        }
        double ecpm;
        // The int value is widened to double, so 150 becomes 150.0. In the async path a timeout
        // yields 0.
        if (adContext != null && adContext.isAsync()) {
            ecpm = getSyncIntValue();
        } else {
            ecpm = getIntFromBridge();
        }
        return ecpm;
    }

    private void registerBridge() {
        if (bridge == null) {
            return;
        }
        com.bykv.dk.dk.dk.dk.yp builder = com.bykv.dk.dk.dk.dk.yp.dk();
        // Hands this object to the bridge so that later events arrive through call(...).
        builder.dk(50009, this);
        bridge.call(40009, builder.yp(), null);
    }

    private String getRequestId() {
        if (bridge == null) {
            return "";
        }
        Map<String, Object> map = (Map<String, Object>) bridge.call(40015, null, Map.class);
        if (map != null) {
            Object requestId = map.get("request_id");
            if (requestId != null) {
                return requestId.toString();
            }

        }
        return "";
    }

    @Override
    public ValueSet values() {
        // Always null; this side exposes no values.
        return null;
    }

    @Override
    public boolean isBridgeEnabled() {
        if (bridge != null) {
            // The Boolean reply is cast and unboxed directly.
            return (boolean) bridge.call(40012, null, Boolean.class);
        }
        return false;
    }

    @Override
    public String getRequestIdForBridge() {
        if (adContext != null && adContext.isAsync()) {
            return getRequestIdSync();
        }
        return getRequestId();
    }

    @Override
    public MediationConstant.AdIsReadyStatus getAdReadyStatus() {
        // Follows the same async rule as the other queries, so the caller waits at most 500 ms in
        // the async case.
        if (adContext != null && adContext.isAsync()) {
            return checkAdReadySync();
        }
        return isAdReady();
    }

    @Override
    public boolean isMediated() {
        return true;
    }

    @Override
    public void showAd(ViewGroup view) {
        if (adContext != null && adContext.isAsync()) {
            // In the async case, rendering is posted to the UI thread and the method returns at
            // once, before the ad is shown. In the sync case, rendering runs on the caller's
            // thread, which must be allowed to touch views.
            ExecutorUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    renderInActivity(view);
                }
            });
            return;
        }
        renderInActivity(view);
    }

    private void showOnView(ViewGroup view) {
        // Both branches send the view under key 50013 but use different request codes. Show type 2
        // uses one code, types 0 and 1 use the other, and any other type or a null model sends
        // nothing.
        if (config != null) {
            int showType = config.getShowType();
            if (showType == 2) {
                attachView(view);
            } else if (showType == 0 || showType == 1) {
                sendViewGroupToBridge(view);
            }
        }
    }

    @Override
    public void sendPrice(Map<String, Object> extras) {
        if (config == null) {
            return;
        }
        if (!config.isBidding()) {
            return;
        }
        // The cpm is truncated to an int, so 12.9 becomes 12. It is captured as final before any
        // thread switch, so the value sent is the one from call time.
        final int ecpm = (int) super.getCpm();
        if (adContext != null && adContext.isAsync()) {
            // Async sends run on a worker thread without waiting, so a bridge failure there never
            // reaches the caller.
            ExecutorUtils.execute(new Runnable() {
                @Override
                public void run() {
                    sendIntValue(ecpm);
                }
            });
            return;
        }
        sendIntValue(ecpm);

    }

    @Override
    public void updateExtras(final Map<String, Object> extra) {
        if (config == null) {
            return;
        }
        if (!config.isBidding()) {
            return;
        }
        // Extras only go out for bidding models, and null maps are dropped.
        if (extra == null) {
            return;
        }
        if (adContext != null && adContext.isAsync()) {
            ExecutorUtils.execute(new Runnable() {
                @Override
                public void run() {
                    sendExtraMap(extra);
                }
            });
            return;
        }
        sendExtraMap(extra);
    }

    @Override
    public void destroy() {
        // The base class is torn down before the bridge is told to destroy. The bridge call is
        // skipped when there is no bridge.
        super.destroy();
        sendDestroy();
    }

    // 桥接回调的广告事件
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        // Unrecognised codes are ignored. Each branch needs a listener to be set, and every path
        // returns null whatever aClass asks for.
        if (i == 60013) {
            if (getCallback() != null) {
                // The show event always reports the constant 2 to the listener.
                getCallback().onAdShow(2);
            }
        } else if (i == 60014) {
            if (getCallback() != null) {
                getCallback().onAdClicked();
            }
        } else if (i == 60015) {
            if (getCallback() != null) {
                getCallback().onAdClosed();
            }
        } else if (i == 60009) {
            if (getCallback() != null) {
                getCallback().onAdSkip();
            }
        } else if (i == 60004) {
            if (getCallback() != null) {
                getCallback().onAdTimeOver();
            }
        }
        return null;
    }


    /**
     * A null statusBridge reports error code 0 with an empty message. If no listener is set,
     * nothing is reported.
     */
    public void notifyError(StatusBridge statusBridge) {
        if (getCallback() != null) {
            int errorCode = 0;
            String msg = "";
            if (statusBridge != null) {
                errorCode = statusBridge.getErrorCode();
                msg = statusBridge.getErrorMessage();
            }
            getCallback().onAdShowFail(new AdError(errorCode, msg));
        }
    }
}
