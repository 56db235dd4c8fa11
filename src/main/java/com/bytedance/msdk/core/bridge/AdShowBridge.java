/*
 * Adapts a wrapped Bridge, held as caller, to the AdBaseAdapter interface for a view-based ad, and
 * is also the Bridge the caller calls back into. The constructor registers this object with the
 * caller. Then, depending on the bidding mode in the settings, it fetches a price or an info
 * string and stores it through the base class. Price, request id and ready-status queries go to
 * the caller either directly or, when the request config asks for async calls, through an executor
 * with a 500 ms wait and a fallback value. Incoming codes 60004, 60006 and 60009 reach the
 * MediationAdCallback as show, click and close.
 */
package com.bytedance.msdk.core.bridge;

import android.view.View;

import com.bykv.dk.dk.dk.dk.yp;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.api.slot.AdSlotConfig;
import com.bytedance.msdk.api.callback.ad.view.MediationAdCallback;
import com.bytedance.msdk.core.event.AdEventRecorder;
import com.bytedance.msdk.core.mediation.custom.bridge.AdRequestConfig;
import com.bytedance.msdk.core.model.AdModel;
import com.bytedance.msdk.base.thread.ExecutorUtils;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AdShowBridge extends AdBaseAdapter implements Bridge {
    private Bridge caller;
    private AdRequestConfig adSlot;
    private AdSlotConfig adSlotConfig;
    /**
     * Set by destroy() and read by isDestroyed(). It is volatile so that a read on another thread
     * sees the update, and it is never reset.
     */
    private volatile boolean closed = false;
    /**
     * Bidding settings taken from the request config. When null, the constructor skips both
     * bidding setups and the notifyBidding methods return at once.
     */
    private AdModel settings;

    /**
     * adSlot must be non-null, because its fields are read before any check. Registration runs
     * before the price or info lookups, which go through the same caller. If the settings are
     * neither client nor server bidding, nothing is stored.
     */
    public AdShowBridge(AdRequestConfig adSlot, Bridge caller) {
        this.caller = caller;
        this.adSlot = adSlot;
        this.settings = adSlot.settings;
        this.adSlotConfig = adSlot.adSlotConfig;
        initBridge();
        if (settings != null) {
            if (settings.isClientBidding()) {
                // Client bidding stores the caller's price. For example, it stores 0 when there is
                // no caller or the caller reports -1.
                setEcpm(getEcpm());
            } else if (settings.isServerBidding()) {
                // Server bidding stores the string for code 40004. On an async timeout or failure
                // it stores an empty string.
                setServerBiddingInfo(resolveRequestId());
            }
        }
    }

    /**
     * 设置广告状态监听
     */
    private void initBridge() {
        if (caller != null) {
            // Passes this object under key 50009 so that the caller can reach call() below with
            // event codes.
            yp builder = yp.dk();
            builder.dk(50009, AdShowBridge.this);
            caller.call(40009, builder.yp(), null);
        }
    }

    /**
     * 获取 ecpm
     *
     * @return ecpm
     */
    private double getEcpm() {
        if (caller == null) {
            return 0;
        }
        // Async mode waits at most 500 ms; sync mode blocks on the caller until it answers.
        if (adSlot != null && adSlot.isAsyncCall()) {
            return getPriceAsync();
        } else {
            return getPriceInt();
        }
    }

    private int getPriceInt() {
        if (caller == null) {
            return 0;
        }
        int tempPrice = (int) (caller.call(40003, null, Integer.class));
        // A -1 from the caller is reported as 0, so setEcpm never sees -1. Other values, including
        // other negatives, pass through unchanged.
        if (tempPrice == -1) {
            tempPrice = 0;
        }
        return tempPrice;
    }

    private int getPriceAsync() {
        Future<Integer> assistFuture = ExecutorUtils.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getPriceInt();
            }
        });
        try {
            // A timeout, an interruption or an exception inside getPriceInt each end with a
            // printed stack trace and a return of 0. The submitted task is not cancelled.
            Integer assistValue = assistFuture.get(500, TimeUnit.MILLISECONDS);
            if (assistValue != null) {
                return assistValue;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取 sdk 信息
     *
     * @return sdk 信息
     */
    private String getSdkInfo() {
        if (caller == null) {
            return "";
        }
        // Returns whatever the caller gives for code 40004, which may be null. Only the async path
        // maps null to an empty string.
        String sdkInfo =
                caller.call(40004, null, String.class);
        return sdkInfo;
    }

    private String resolveRequestId() {
        String requestId;
        // Both paths read code 40004 through getSdkInfo, not the request_id map. The result is
        // what the constructor stores for server bidding.
        if (adSlot != null && adSlot.isAsyncCall()) {
            requestId = resolveRequestIdAsync();
        } else {
            requestId = getSdkInfo();
        }
        return requestId;
    }

    private String resolveRequestIdAsync() {
        Future<String> assistFuture = ExecutorUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getSdkInfo();
            }
        });
        String assistValue;
        try {
            assistValue = assistFuture.get(500, TimeUnit.MILLISECONDS);
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
        return assistValue != null ? assistValue : "";
    }


    /**
     * 获取 request_id
     */
    private String readRequestId() {
        String tempRequestId = "";
        if (caller != null) {
            // Only the request_id entry of the returned map is used, converted with toString. A
            // missing map or entry leaves the empty-string default.
            Map<String, Object> dataMap = (Map<String, Object>) caller.call(40015,
                    null, Map.class);
            if (dataMap != null) {
                Object requestId = dataMap.get("request_id");
                if (requestId != null) {
                    tempRequestId = requestId.toString();
                }
            }
        }
        return tempRequestId;
    }

    private String getRequestIdAsync() {
        Future<String> assistFuture = ExecutorUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readRequestId();
            }
        });
        try {
            // Unlike readRequestId, this returns null when the wait fails or times out, and the
            // Throwable is not reported.
            return assistFuture.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {

        }
        return null;
    }

    private void sendPrice(int cpm) {
        if (caller != null) {
            yp builder = yp.dk();
            // The price goes under key 50007 with code 40013. Nothing is sent without a caller.
            builder.dk(50007, cpm);
            caller.call(40013, builder.yp(), Void.class);
        }
    }

    private void sendExtras(Map<String, Object> extras) {
        if (caller != null) {
            yp builder = yp.dk();
            builder.dk(50010, extras);
            caller.call(40014, builder.yp(), Void.class);
        }
    }


    /****************** SDK相关获取相关接口*******************************/

    /**
     * 异步检查广告状态
     *
     * @return AdIsReadyStatus
     */
    private AdIsReadyStatus checkAdReady() {
        // Async ready check: a timeout, a failure or a null result all count as not ready.
        Future<AdIsReadyStatus> assistFuture = ExecutorUtils.submit(new Callable<AdIsReadyStatus>() {
            @Override
            public AdIsReadyStatus call() throws Exception {
                return getAdIsReadyStatus();
            }
        });
        try {
            AdIsReadyStatus assistValue = assistFuture.get(500, TimeUnit.MILLISECONDS);
            if (assistValue != null) {
                return assistValue;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return AdIsReadyStatus.AD_IS_NOT_READY;
    }

    private AdIsReadyStatus getAdIsReadyStatus() {
        // The short-circuit keeps the call off a null caller. Only a true answer for code 40010
        // reports ready.
        if(caller!=null&&caller.call(40010, null, Boolean.class)){
            return AdIsReadyStatus.AD_IS_READY;
        }
        return AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public View getAdView() {
        // The view is fetched from the caller with code 40035 on every call. It is null without a
        // caller.
        View tempView = getBannerView();
        return tempView;
    }

    private View getBannerView() {
        View result = null;
        if (caller != null) {
            result = caller.call(40035, null, View.class);
        }
        return result;
    }

    @Override
    public void destroy() {
        // The flag is set at once on the calling thread, while the teardown call is posted to the
        // UI thread. So isDestroyed() turns true before the caller has been told.
        super.destroy();
        closed = true;
        ExecutorUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (caller != null) {
                    destroyAd();
                }
            }
        });
    }

    @Override
    public String getAdRequestId() {
        String tempRequestId;
        // On failure, async mode gives null after a timeout, while sync mode gives an empty
        // string.
        if (adSlot != null && adSlot.isAsyncCall()) {
            tempRequestId = getRequestIdAsync();
        } else {
            tempRequestId = readRequestId();
        }
        return tempRequestId;
    }

    @Override
    public boolean isDestroyed() {
        return closed;
    }

    /****************** SDK相关请求接口***********************************/
    @Override
    public void notifyBiddingExtra(final Map<String, Object> info) {
        // Extras are forwarded only under client bidding and with a non-null map. In async mode
        // they are sent on a worker thread and this method returns without waiting.
        if (settings == null) {
            return;
        }
        if (!settings.isClientBidding()) {
            return;
        }
        if (info == null) {
            return;
        }
        if (adSlot != null && adSlot.isAsyncCall()) {
            ExecutorUtils.runOnWorkerThread(new Runnable() {
                @Override
                public void run() {
                    sendExtras(info);
                }
            });
        } else {
            sendExtras(info);
        }
    }

    @Override
    public void notifyBiddingPrice(Map<String, Object> info) {
        if (settings == null) {
            return;
        }
        if (!settings.isClientBidding()) {
            return;
        }
        // The base-class bid price is truncated to int, so 12.9 is sent as 12. It is read here on
        // the calling thread, not inside the worker task.
        final int tempPrice = (int) getBidPrice();
        if (adSlot != null && adSlot.isAsyncCall()) {
            ExecutorUtils.runOnWorkerThread(new Runnable() {
                @Override
                public void run() {
                    sendPrice(tempPrice);
                }
            });
        } else {
            sendPrice(tempPrice);
        }
    }

    @Override
    public AdIsReadyStatus getReadyStatus() {
        AdIsReadyStatus adIsReady;
        if (adSlot != null && adSlot.isAsyncCall()) {
            adIsReady = checkAdReady();
        } else {
            adIsReady = getAdIsReadyStatus();
        }
        return adIsReady;
    }

    /**
     * 销毁广告
     */
    private void destroyAd() {
        if (caller != null) {
            caller.call(40011, null, Void.class);
        }
    }

    private MediationAdCallback getAdapter() {
        return (MediationAdCallback) adCallback;
    }

    @Override
    public ValueSet values() {
        // No values are exposed through this bridge.
        return null;
    }

    /******************双向桥接**************************/
    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> resultType) {
        // Events are ignored unless the callback is a MediationAdCallback, and any other code is
        // dropped. A click first records the ad unit id when slot config exists. The result is
        // always null.
        if (method == 60006) {
            if (adCallback instanceof MediationAdCallback) {
                if (adSlotConfig != null) {
                    AdEventRecorder.record(adSlotConfig.getAdUnitId());
                }
                getAdapter().onAdClick();
            }
        } else if (method == 60009) {
            if (adCallback instanceof MediationAdCallback) {
                // Close and show are passed on with a null argument.
                getAdapter().onAdClosed(null);
            }
        } else if (method == 60004) {
            if (adCallback instanceof MediationAdCallback) {
                getAdapter().onAdShow(null);
            }
        }
        return null;
    }
}
