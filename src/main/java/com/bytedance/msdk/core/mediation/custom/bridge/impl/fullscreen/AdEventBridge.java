/*
 * Adapts a wrapped Bridge to the AdBaseAdapter interface for full-screen ads, and also acts as the
 * Bridge that receives event codes from it. Construction registers this object and stores a bid
 * price or an info string according to the bidding mode. For an ad type of 2, it also sets sub
 * type 5 and sends two further calls to the bridge right away. Price, request id and ready-status
 * queries go straight to the bridge or, in async mode, through an executor with a 500 ms wait and
 * a default. In async mode, show and destroy are posted to the UI thread. Incoming event codes
 * become AdInteractionCallback calls, and 60007 builds a reward info object.
 */
package com.bytedance.msdk.core.mediation.custom.bridge.impl.fullscreen;

import android.app.Activity;

import com.bykv.dk.dk.dk.dk.yp;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.api.slot.AdSlotConfig;
import com.bytedance.msdk.api.callback.ad.fullscreen.AdInteractionCallback;
import com.bytedance.msdk.api.reward.MediationExtraInfo;
import com.bytedance.msdk.core.mediation.custom.bridge.AdRequestConfig;
import com.bytedance.msdk.core.model.AdModel;
import com.bytedance.msdk.base.thread.ExecutorUtils;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AdEventBridge extends AdBaseAdapter implements Bridge {
    private Bridge bridge;
    private AdRequestConfig adSlot;
    private AdModel settings;
    private AdSlotConfig adSlotConfig;

    /**
     * adSlot must be non-null, because its fields are read before any check. Registration runs
     * before any other call to the bridge. Bidding values are stored next, and the type-2 setup
     * comes last.
     */
    public AdEventBridge(AdRequestConfig adSlot, Bridge bridge) {
        this.bridge = bridge;
        this.adSlot = adSlot;
        this.settings = adSlot.settings;
        this.adSlotConfig = adSlot.adSlotConfig;
        initBridge();
        if (settings != null) {
            if (settings.isClientBidding()) {
                setEcpm(getEcpm());
            } else if (settings.isServerBidding()) {
                setServerBiddingInfo(resolveRequestId());
            }
        }
        // getAdType asks the bridge anew on each call; with no bridge it is 0, so this branch is
        // skipped. For type 2, the sub type is set before the calls with codes 40022 and then
        // 40023, in that order.
        if (getAdType() == 2) {
            setAdSubType(5);
            notifyAdClosed();
            notifyEvent();
        }
    }

    private void initBridge() {
        if (bridge != null) {
            yp builder = yp.dk();
            builder.dk(50009, AdEventBridge.this);
            bridge.call(40009, builder.yp(), null);
        }
    }

    /**
     * Only forwards the activity. showAd runs it on the UI thread in async mode.
     */
    private void showAdActivity(Activity activity) {
        notifyActivity(activity);
    }

    private String resolveRequestId() {
        String requestId;
        if (adSlot != null && adSlot.isAsyncCall()) {
            requestId = resolveRequestIdAsync();
        } else {
            requestId = getSdkInfo();
        }
        return requestId;
    }

    private void notifyActivity(Activity activity) {
        if (bridge != null) {
            yp builder = yp.dk();
            // The activity goes under key 50008 with code 40008, and the result is ignored.
            builder.dk(50008, activity);
            bridge.call(40008, builder.yp(), null);
        }
    }

    private int getAdType(){
        if (bridge != null) {
            return (int) bridge.call(40021, null, Integer.class);
        }
        return 0;
    }

    private double getEcpm() {
        if (bridge == null) {
            return 0;
        }
        // Async mode waits up to 500 ms and falls back to 0; sync mode blocks on the bridge.
        if (adSlot != null && adSlot.isAsyncCall()) {
            return getPriceAsync();
        } else {
            return getPriceInt();
        }
    }

    private int getPriceAsync() {
        Future<Integer> assistFuture = ExecutorUtils.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getPriceInt();
            }
        });
        try {
            // A timeout or failure prints the trace and yields 0, so setEcpm receives 0 rather
            // than an error.
            Integer assistValue = assistFuture.get(500, TimeUnit.MILLISECONDS);
            if (assistValue != null) {
                return assistValue;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    private int getPriceInt() {
        if (bridge == null) {
            return 0;
        }
        int tempPrice = (int) (bridge.call(40003, null, Integer.class));
        // A -1 from the bridge becomes 0, while a value such as 250 stays 250.
        if (tempPrice == -1) {
            tempPrice = 0;
        }
        return tempPrice;
    }

    private String getSdkInfo() {
        if (bridge == null) {
            return "";
        }
        String sdkInfo =
                bridge.call(40004, null, String.class);
        return sdkInfo;
    }

    private String getRequestIdAsync() {
        Future<String> assistFuture = ExecutorUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readRequestId();
            }
        });
        try {
            // Returns null on timeout or failure, whereas the sync path returns an empty string
            // when nothing is found.
            return assistFuture.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 request_id
     */
    private String readRequestId() {
        String tempRequestId = "";
        if (bridge != null) {
            // Only the request_id entry of the returned map is read, via toString. A missing map
            // or entry leaves the empty default.
            Map<String, Object> dataMap = (Map<String, Object>) bridge.call(40015,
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

    private String resolveRequestIdAsync() {
        Future<String> assistFuture = ExecutorUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getSdkInfo();
            }
        });
        String assistValue;
        try {
            // Any failure or timeout returns an empty string, and so does a null result.
            assistValue = assistFuture.get(500, TimeUnit.MILLISECONDS);
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
        return assistValue != null ? assistValue : "";
    }

    /**
     * Both senders do nothing without a bridge and ignore the result. The price uses key 50007
     * with code 40013; the extras use key 50010 with code 40014.
     */
    private void sendPrice(int cpm) {
        if (bridge != null) {
            yp builder = yp.dk();
            builder.dk(50007, cpm);
            bridge.call(40013, builder.yp(), Void.class);
        }
    }

    private void sendExtras(Map<String, Object> extras) {
        if (bridge != null) {
            yp builder = yp.dk();
            builder.dk(50010, extras);
            bridge.call(40014, builder.yp(), Void.class);
        }
    }

    private void notifyEvent(){
        if (bridge != null) {
            bridge.call(40023, null, Void.class);
        }
    }

    private void notifyAdClosed(){
        if (bridge != null) {
            bridge.call(40022, null, Void.class);
        }
    }


    /**
     * Casts the callback held by the base class. It is null when none is set, which call() checks
     * before every event.
     */
    private AdInteractionCallback getAdListener() {
        return (AdInteractionCallback) adCallback;
    }

    /****************** SDK相关获取相关接口*******************************/
    private AdIsReadyStatus checkAdReadyAsync() {
        // Not ready is the default for a timeout, a failure or a null result.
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
        // Only a true answer for code 40010 reports ready.
        if (bridge != null && bridge.call(40010, null, Boolean.class)) {
            return AdIsReadyStatus.AD_IS_READY;
        }
        return AdIsReadyStatus.AD_IS_NOT_READY;
    }

    private void destroyAd() {
        if (bridge != null) {
            bridge.call(40011, null, Void.class);
        }
    }


    /****************** SDK相关请求接口***********************************/

    @Override
    public void notifyBiddingExtra(final Map<String, Object> info) {
        // Extras go out only under client bidding and with a non-null map. Async mode hands the
        // send to a worker thread and returns at once.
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
        // The base-class bid price is truncated toward zero, so 99.7 sends 99. It is captured
        // before any thread switch.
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
            adIsReady = checkAdReadyAsync();
        } else {
            adIsReady = getAdIsReadyStatus();
        }
        return adIsReady;
    }

    @Override
    public boolean isDestroyed() {
        // The bridge is asked with code 40012 on every call. Without a bridge the answer is false,
        // even after destroy().
        if (bridge != null) {
            return (boolean) bridge.call(40012, null, Boolean.class);
        }
        return false;
    }

    @Override
    public void destroy() {
        // The base teardown runs first. The bridge teardown is then posted to the UI thread in
        // async mode, or runs at once on the caller's thread otherwise.
        super.destroy();
        if (adSlot != null && adSlot.isAsyncCall()) {
            ExecutorUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    destroyAd();
                }
            });
        } else {
            destroyAd();
        }
    }

    @Override
    public void showAd(final Activity activity,
                   TTAdConstant.RitScenes  scenes, String  reward) {
        // In async mode the show request is posted to the UI thread, so it may happen after this
        // method returns.
        if (adSlot != null && adSlot.isAsyncCall()) {
            ExecutorUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAdActivity(activity);
                }
            });
        } else {
            showAdActivity(activity);
        }
    }

    @Override
    public String getAdRequestId() {
        String tempRequestId;
        if (adSlot != null && adSlot.isAsyncCall()) {
            tempRequestId = getRequestIdAsync();
        } else {
            tempRequestId = readRequestId();
        }
        return tempRequestId;
    }

    @Override
    public boolean isFullScreenAd() {
        // Always true, marking this adapter as full screen.
        return true;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> resultType) {
        // Each event is dropped when no listener is set, and unhandled codes are ignored. The
        // result is always null.
        if (method == 60004) {
            if (getAdListener()!=null) {
                getAdListener().onAdShow();
            }
        } else if (method == 60005) {
            if (getAdListener()!=null) {
                getAdListener().onVideoComplete();
            }
        } else if (method == 60006) {
            if (getAdListener()!=null) {
                getAdListener().onAdClick();
            }
        } else if (method == 60007) {
            // The extras map is read from the incoming value set before the listener check, so
            // valueSet must not be null for code 60007.
            Map<String, Object> extras = (Map<String, Object>) valueSet.objectValue(50010, Map.class);
            if (getAdListener()!=null) {
                // The copy gives the reward info its own map; null extras give an empty map.
                final Map<String, Object> finalExtras = new HashMap<>();
                if (extras != null) {
                    finalExtras.putAll(extras);
                }
                MediationExtraInfo info = new MediationExtraInfo() {
                    @Override
                    public Map<String, Object> getExtraData() {
                        return finalExtras;
                    }

                    @Override
                    public boolean isRewardVerified() {
                        // The reward is always reported as verified for this event.
                        return true;
                    }

                    @Override
                    public String getRewardName() {
                        // The name and amount are read from slot config each time they are
                        // requested. The defaults are an empty string and 0.
                        return adSlotConfig !=null?adSlotConfig.getRewardName():"";
                    }

                    @Override
                    public float getRewardAmount() {
                        return adSlotConfig !=null?adSlotConfig.getRewardAmount():0;
                    }
                };
                getAdListener().onRewardVerify(info);
            }
        } else if (method == 60009) {
            if (getAdListener() != null) {
                getAdListener().onAdClosed();
            }
        } else if (method == 60010) {
            if (getAdListener() != null) {
                getAdListener().onSkippedVideo();
            }
        }
        return null;
    }
}
