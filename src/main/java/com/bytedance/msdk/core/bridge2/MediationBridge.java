/*
 * Adapts an external Bridge object to the AdBaseAdapter interface in both directions. Outbound,
 * private helpers issue numbered bridge calls for price, info string, readiness, expiry, request
 * id, show, bid results and teardown. Inbound, the bridge calls this object's call method with
 * event codes that become rewarded-ad listener callbacks. The constructor registers this object
 * with the bridge before any price or info query. When the request config is async, reads run on
 * ExecutorUtils with a 500 ms wait and a fallback value, show runs on the UI thread, and bid
 * notifications are queued without waiting.
 */
package com.bytedance.msdk.core.bridge2;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.AdBaseAdapter;
import com.bytedance.msdk.api.ad.format.reward.RewardedAdListener;
import com.bytedance.msdk.api.config.AdSlotConfig;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.base.thread.ExecutorUtils;
import com.bytedance.msdk.core.mediation.adapter.request.AdRequestConfig;
import com.bytedance.msdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class MediationBridge extends AdBaseAdapter implements Bridge {

    /**
     * Peer for every outbound call; each helper checks it for null and returns a default, so a
     * null bridge gives an adapter that does nothing.
     */
    private Bridge bridge;
    /**
     * Must be non-null at construction because adModel and adSlot are read from it; its isAsync
     * flag picks the timed or direct path in each query.
     */
    private AdRequestConfig config;
    private AdModel adSettings;
    /**
     * Supplies reward amount and name for the reward item built in call; may be null.
     */
    private AdSlotConfig adInfo;

    /**
     * Example: a bidding model whose bridge answers -1 for code 40003 gets cpm 0; a non-bidding
     * model that needs extra info stores the string from code 40004 instead; a null adModel sets
     * neither.
     */
    public MediationBridge(AdRequestConfig config,Bridge bridge) {
        this.config = config;
        this.bridge = bridge;
        adSettings = config.adModel;
        adInfo = config.adSlot;
        registerBridge();
        if (adSettings != null) {
            if (adSettings.isBidding()) {
                setCpm(getEcpmValue());
            } else if (adSettings.needExtraInfo()) {
                setExtraInfo(getInfoString());
            }
        }
    }

    private String getBridgeString() {
        return bridge == null ? "" : bridge.call(40004, null, String.class);
    }

    private int getBridgeInt() {
        if (bridge == null) {
            return 0;
        }
        // A reply of -1 is treated as no value and mapped to 0, so -1 never reaches callers.
        int result = (int) bridge.call(40003, null, Integer.class);
        return result == -1 ? 0 : result;
    }

    // 向bridge发送一个ecpm参数
    private void sendIntParam(int ecpm) {
        if (bridge != null) {
            // Unlike sendIntCallback, the value under key 50007 goes out as code 40013 and a Void
            // result is requested.
            ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk().dk(50007, ecpm).yp();
            bridge.call(40013, valueSet, Void.class);
        }
    }

    private void notifyActivityShow(Activity activity) {
        if (bridge != null) {
            ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk().dk(50008, activity).yp();
            // The activity travels under key 50008; a null result type means no reply is read.
            bridge.call(40008, valueSet, null);
        }
    }

    // 向bridge发送一个ecpm回调
    private void sendIntCallback(int ecpm) {
        if (bridge != null) {
            ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk().dk(50007, ecpm).yp();
            bridge.call(40007, valueSet, null);
        }
    }

    private MediationConstant.AdIsReadyStatus queryAdReady() {
        // Both a missing bridge and a false reply map to AD_IS_NOT_READY.
        if (bridge != null && bridge.call(40010, null, Boolean.class)) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    // 向bridge发送注册自身消息
    private void registerBridge() {
        if (bridge != null) {
            // Passing this lets the bridge send events back through call below.
            ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk().dk(50009, this).yp();
            bridge.call(40009, valueSet, null);
        }
    }

    private void sendMapParams(Map<String, Object> params) {
        if (bridge != null) {
            ValueSet valueSet = com.bykv.dk.dk.dk.dk.yp.dk().dk(50010, params).yp();
            bridge.call(40014, valueSet, Void.class);
        }
    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Receives events from the bridge. Codes 60002, 60004, 60005, 60006 and 60007 are forwarded
     * only when the listener is a RewardedAdListener; any other code or listener is ignored, and
     * null is returned in every case.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        if (i == 60002) {
            if (adListener instanceof RewardedAdListener) {
                getMediationAd().onRewardClick();
            }
        } else if (i == 60004) {
            if (adListener instanceof RewardedAdListener) {
                getMediationAd().onVideoComplete();
            }
        } else if (i == 60005) {
            if (adListener instanceof RewardedAdListener) {
                getMediationAd().onVideoError();
            }
        } else if (i == 60006) {
            if (adListener instanceof RewardedAdListener) {
                getMediationAd().onSkippedVideo();
            }
        } else if (i == 60007) {
            Map<String, Object> extras;
            // The extras map is read under key 50010 before the listener type is checked.
            extras = valueSet.objectValue(50010, Map.class);
            if (adListener instanceof RewardedAdListener) {
                // Copying into a new map keeps the reward's custom data apart from later changes
                // to the map the bridge passed, and gives an empty map when none was sent.
                Map<String, Object> finalExtras = new HashMap<>();

                if (extras != null) {
                    finalExtras.putAll(extras);
                }

                // Verification is always reported true; amount and name are read from the slot
                // config each time a getter runs, falling back to 0 and an empty string when there
                // is no slot config.
                RewardItem pair = new RewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        return adInfo != null ? adInfo.getRewardAmount() : 0f;
                    }

                    @Override
                    public String getRewardName() {
                        return adInfo != null ? adInfo.getRewardName() : "";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return finalExtras;
                    }
                };

                getMediationAd().onRewardVerify(pair);
            }
        }
        return null;
    }

    @Override
    public String getAdnRequestId() {
        // In async mode the lookup runs off the calling thread with a 500 ms limit.
        if(config != null && config.isAsync()){
            return getRequestIdWithTimeout();
        }
        return getRequestId();
    }

    private String getRequestId() {
        if (bridge != null) {
            // Only the request_id entry of the returned map is used, converted with toString; a
            // missing bridge, map or entry gives an empty string.
            Map<String, Object> map = (Map<String, Object>) bridge.call(40015, null, Map.class);
            if (map != null) {
                Object o = map.get("request_id");
                if (o != null) {
                    return o.toString();
                }
            }
        }
        return "";
    }

    private String getRequestIdWithTimeout(){
        Future<String> future = ExecutorUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestId();
            }
        });
        try {
            // A timeout, interruption or failure inside getRequestId returns null here, not the
            // empty string the direct path returns.
            return future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isExpired() {
        // False without a bridge; otherwise the Boolean reply to code 40012 is unboxed.
        return bridge != null && (boolean) bridge.call(40012, null, Boolean.class);
    }

    @Override
    public MediationConstant.AdIsReadyStatus getReadyStatus() {
        if(config != null && config.isAsync()){
            return getAdReadyStatusWithTimeout();
        }
        return queryAdReady();
    }

    private MediationConstant.AdIsReadyStatus getAdReadyStatusWithTimeout(){
        Future<MediationConstant.AdIsReadyStatus> future = ExecutorUtils.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return queryAdReady();
            }
        });
        try {
            MediationConstant.AdIsReadyStatus adIsReadyStatus =  future.get(500, TimeUnit.MILLISECONDS);
            // A null result, or any exception including a timeout after 500 ms, falls back to
            // AD_IS_NOT_READY.
            return adIsReadyStatus != null ? adIsReadyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void showAd(Activity activity, TTAdConstant.RitScenes ritScenes, String s) {
        // In async mode show is posted to the UI thread, and this method returns before the bridge
        // is told.
        if(config != null && config.isAsync()){
            ExecutorUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleShow(activity);
                }
            });
            return;
        }
        handleShow(activity);
    }

    private void handleShow(Activity activity){
        // 配置要求时，展示前先向bridge发送ecpm
        if (adSettings != null && adSettings.needEcpmOnShow()) {
            // The ecpm is read straight from the bridge here with no timeout, and -1 arrives as 0.
            sendIntCallback(getBridgeInt());
        }

        notifyActivityShow(activity);
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the bridge gets code 40011.
        super.destroy();
        if (bridge != null) {
            bridge.call(40011, null, Void.class);
        }
    }

    @Override
    public void notifyBidWin(Map<String, Object> map) {
        if (adSettings == null) return;
        // Bid results are forwarded only for bidding models.
        if (!adSettings.isBidding()) return;

        // The price sent is the cpm set in the constructor, truncated toward zero: 12.9 becomes
        // 12.
        final int intValue = (int) getCpm();
        // In async mode the send is queued on the executor and not awaited.
        if(config != null && config.isAsync()){
            ExecutorUtils.execute(new Runnable() {
                @Override
                public void run() {
                    sendIntParam(intValue);
                }
            });
            return;
        }
        sendIntParam(intValue);
    }

    private RewardedAdListener getMediationAd(){
        // The rewarded callers in call check the listener with instanceof before using this cast.
        return (RewardedAdListener) adListener;
    }

    @Override
    public boolean isCustomAdapter() {
        return true;
    }

    @Override
    public void notifyBidLoss(Map<String, Object> params) {
        if (adSettings == null) return;
        if (!adSettings.isBidding()) return;
        // A null map is dropped; otherwise it is passed on unchanged under key 50010 with code
        // 40014.
        if (params == null) return;

        if(config != null && config.isAsync()){
            ExecutorUtils.execute(new Runnable() {
                @Override
                public void run() {
                    sendMapParams(params);
                }
            });
            return;
        }
        sendMapParams(params);
    }

    /**
     * Used by the constructor for non-bidding models that need extra info.
     */
    private String getInfoString() {
        if(config != null && config.isAsync()){
            return getInfoStringWithTimeout();
        }
        return getBridgeString();
    }

    /**
     * The bridge's int is widened to double for setCpm; 0 without a bridge.
     */
    private double getEcpmValue(){
        if (bridge == null) {
            return 0;
        }
        if(config != null && config.isAsync()){
            return getIntWithTimeout();
        }
        return getBridgeInt();
    }

    private int getIntWithTimeout(){
        Future<Integer> future = ExecutorUtils.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getBridgeInt();
            }
        });
        try {
            Integer result = future.get(500, TimeUnit.MILLISECONDS);
            // A null result, a timeout or an exception gives 0.
            return result != null ? result : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String getInfoStringWithTimeout(){
        Future<String> future = ExecutorUtils.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getBridgeString();
            }
        });
        try {
           String result = future.get(500, TimeUnit.MILLISECONDS);
           // A null result, a timeout or an exception gives the empty string.
           return result != null ? result : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
