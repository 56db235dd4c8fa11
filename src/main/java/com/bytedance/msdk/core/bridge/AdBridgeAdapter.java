/*
 * Wraps an ad delivered through a Bridge channel as a BaseAd. The constructor registers this
 * adapter with the bridge, reads its status, names and price or slot data, and copies them into
 * BaseAd state. Outgoing queries and notifications go through bridge.call with integer codes.
 * Incoming events arrive through call() and are passed to the AdEventListener. When the request
 * enables thread switching, queries run through ThreadHelper with a 500 ms wait, and notifications
 * are handed to ThreadHelper instead of running inline.
 */
package com.bytedance.msdk.core.bridge;

import android.view.View;

import com.bykv.dk.dk.dk.dk.yp;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.ad.BaseAd;
import com.bytedance.msdk.api.ad.listener.base.AdEventListener;
import com.bytedance.msdk.api.config.AdSlotConfig;
import com.bytedance.msdk.base.thread.ThreadHelper;
import com.bytedance.msdk.core.mediation.adapter.request.BaseAdRequest;
import com.bytedance.msdk.core.model.AdNetworkModel;
import com.bytedance.msdk.core.record.ShowRecorder;

import java.util.Map;

/**
 * 适配器-Bridge
 */
public class AdBridgeAdapter extends BaseAd implements Bridge {
    //回调通道
    private Bridge bridge;
    /**
     * Copied from the request in the constructor; later methods null-check them.
     */
    private AdNetworkModel adModel;
    private AdSlotConfig adConfig;
    private BaseAdRequest adRequest;

    /**
     * The request must be non-null, because its networkModel and slotConfig fields are read
     * directly.
     */
    public AdBridgeAdapter(BaseAdRequest baseAdRequest, Bridge bridge) {
        this.bridge = bridge;
        this.adRequest = baseAdRequest;
        adModel = baseAdRequest.networkModel;
        adConfig = baseAdRequest.slotConfig;
        // Runs before any status query, passing this adapter to the bridge under key 50009 with
        // code 40009, which gives the bridge a reference back to the adapter.
        registerBridge();

        // 填充状态值
        if (getStatus() == 2) {
            setAdStatus(5);
            startAdRender();
        } else if (getStatus() == 1 || getStatus() == 4) {
            setAdStatus(3);
        } else if (getStatus() == 3) {
            setAdStatus(4);
        } else {
            setAdStatus(3);
        }
        // Marks the ad as coming from a bridge with source type 3, and stores the advertiser and
        // source names fetched through codes 40032 and 40033.
        setFromBridge(true);
        setAdvertiserName(getAdvertiserName());
        setAdSourceName(getAdSourceName());
        setSourceType(3);

        // Client bidding stores a price as cpm, and server bidding stores slot info instead. Any
        // other model, or a null model, sets neither.
        if (adModel != null) {
            if (adModel.isClientBidding()) {
                setCpm(getPrice());
            } else if (adModel.isServerBidding()) {
                setSlotInfo(getSlotInfo());
            }
        }
    }

    /**
     * Returns the integer from code 40003, or 0 when there is no bridge or the bridge answers -1.
     */
    private int queryPriceInt() {
        int price = 0;
        if (bridge != null) {
            Integer p = bridge.call(40003, null, Integer.class);
            // -1 means no price available
            if (p != -1) {
                price = p;
            }
        }
        return price;
    }

    private String getSlotInfo() {
        // With thread switching, the slot id is fetched on a ThreadHelper task; otherwise it is
        // fetched on the calling thread.
        if (adRequest != null && adRequest.isThreadSwitchEnabled()) {
            return fetchSlotInfoWithTimeout();
        }
        return getNetworkSlotId();
    }

    private String fetchSlotInfoWithTimeout() {
        java.util.concurrent.Future<String> f = ThreadHelper.submit(new java.util.concurrent.Callable<String>() {
            @Override
            public String call() throws Exception {
                return getNetworkSlotId();
            }
        });
        try {
            // Waits at most 500 ms. A timeout, an interruption, a task failure or a null result
            // all give an empty string.
            String result = f.get(500L, java.util.concurrent.TimeUnit.MILLISECONDS);
            return result != null ? result : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Widens the integer price to a double, so a bridge answer of 120 becomes a cpm of 120.0.
     */
    private double getPrice() {
        if (bridge == null) {
            return 0.0D;
        }
        if (adRequest != null && adRequest.isThreadSwitchEnabled()) {
            return queryPriceWithTimeout();
        }
        return queryPriceInt();
    }

    private int queryPriceWithTimeout() {
        java.util.concurrent.Future<Integer> f = ThreadHelper.submit(new java.util.concurrent.Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return queryPriceInt();
            }
        });
        try {
            Integer result = f.get(500L, java.util.concurrent.TimeUnit.MILLISECONDS);
            // A null result or any failure during the 500 ms wait yields 0, the same value
            // queryPriceInt gives when no price is available.
            return result != null ? result : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void startAdRender() {
        if (bridge != null) {
            bridge.call(40022, null, Void.class);
        }
    }

    private boolean queryBooleanFlag() {
        if (bridge != null) {
            return (boolean) bridge.call(40012, null, Boolean.class);
        }
        return false;
    }

    private String getNetworkSlotId() {
        if (bridge != null) {
            return bridge.call(40004, null, String.class);
        }
        return "";
    }

    private String getAdvertiserName() {
        if (bridge != null) {
            return bridge.call(40032, null, String.class);
        }
        return "";
    }

    private String getAdSourceName() {
        if (bridge != null) {
            return bridge.call(40033, null, String.class);
        }
        return "";
    }

    /**
     * Reads the value under "request_id" from the map returned by code 40015 and converts it with
     * toString. A missing bridge, map or key gives an empty string.
     */
    private String getRequestId() {
        if (bridge != null) {
            Map m = bridge.call(40015, null, Map.class);
            if (m != null) {
                Object rid = m.get("request_id");
                if (rid != null) {
                    return rid.toString();
                }
            }
            return "";
        }
        return "";
    }

    /**
     * Sends the given value under key 50007 with code 40007 and passes null as the result class.
     */
    private void reportShowType(int channel) {
        if (bridge != null) {
            yp p = yp.dk();
            p.dk(50007, channel);
            bridge.call(40007, p.yp(), null);
        }
    }

    /**
     * Uses the same key 50007 as reportShowType but with code 40013.
     */
    private void sendPriceResult(int price) {
        if (bridge != null) {
            yp p = yp.dk();
            p.dk(50007, price);
            bridge.call(40013, p.yp(), Void.class);
        }
    }

    private void notifyAdShow() {
        if (bridge != null) {
            bridge.call(40034, null, Void.class);
        }
    }

    /**
     * Forwards the whole map unchanged under key 50010 with code 40014.
     */
    private void sendExtras(Map<String, Object> data) {
        if (bridge != null) {
            yp p = yp.dk();
            p.dk(50010, data);
            bridge.call(40014, p.yp(), Void.class);
        }
    }

    private void notifyClose() {
        if (bridge != null) {
            bridge.call(40011, null, Void.class);
        }
    }

    private int getStatus() {
        if (bridge != null) {
            return (int) bridge.call(40021, null, Integer.class);
        }
        return 0;
    }

    private AdEventListener getAdCallback() {
        return (AdEventListener) adListener;
    }

    /**
     * Uses the same code 40012 as queryBooleanFlag, so isReady and isValid always agree.
     */
    @Override
    public boolean isReady() {
        if (bridge != null) {
            return (boolean) bridge.call(40012, null, Boolean.class);
        }
        return false;
    }

    @Override
    public void notifyBidLoss(final Map<String, Object> data) {
        if (adModel == null) {
            return;
        }
        if (!adModel.isClientBidding()) {
            return;
        }
        if (data == null) {
            return;
        }
        if (adRequest != null && adRequest.isThreadSwitchEnabled()) {
            ThreadHelper.execute(new Runnable() {
                @Override
                public void run() {
                    sendExtras(data);
                }
            });
            return;
        }
        sendExtras(data);
    }

    @Override
    public View getView() {
        if (adModel != null && adModel.isReportPriceOnShow()) {
            reportShowType(queryPriceInt());
        }
        return getAdView();
    }

    private View getAdView() {
        if (bridge != null) {
            return bridge.call(40035, null, View.class);
        }
        return null;
    }

    @Override
    public void showAd() {
        if (adRequest != null && adRequest.isThreadSwitchEnabled()) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    notifyAdShow();
                }
            });
            return;
        }
        notifyAdShow();
    }

    @Override
    public boolean isValid() {
        return queryBooleanFlag();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adRequest != null && adRequest.isThreadSwitchEnabled()) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    notifyClose();
                }
            });
            return;
        }
        notifyClose();
    }

    @Override
    public String getAdRequestId() {
        if (adRequest != null && adRequest.isThreadSwitchEnabled()) {
            return getRequestIdWithTimeout();
        }
        return getRequestId();
    }

    /**
     * Unlike the other timed queries, this returns null, not an empty string, when the wait fails
     * or times out. getAdRequestId can therefore return null in thread-switch mode.
     */
    private String getRequestIdWithTimeout() {
        java.util.concurrent.Future<String> f = ThreadHelper.submit(new java.util.concurrent.Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestId();
            }
        });
        String result = null;
        try {
            result = f.get(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    private void registerBridge() {
        if (bridge != null) {
            yp p = yp.dk();
            p.dk(50009, this);
            bridge.call(40009, p.yp(), null);
        }
    }

    @Override
    public void notifyBidWin(final Map<String, Object> data) {
        if (adModel == null) {
            return;
        }
        if (!adModel.isClientBidding()) {
            return;
        }
        final int price = (int) getCpm();
        if (adRequest != null && adRequest.isThreadSwitchEnabled()) {
            ThreadHelper.execute(new Runnable() {
                @Override
                public void run() {
                    sendPriceResult(price);
                }
            });
            return;
        }
        sendPriceResult(price);
    }

    @Override
    public <T> T call(int i, ValueSet set, Class<T> cls) {
        if (i == 60009) {
            if (adListener instanceof AdEventListener) {
                getAdCallback().onAdClosed(null);
            }
        } else if (i == 60004) {
            if (adListener instanceof AdEventListener) {
                getAdCallback().onAdClicked(null);
            }
        } else if (i == 60006) {
            if (adListener instanceof AdEventListener) {
                if (null != adConfig) {
                    ShowRecorder.recordShow(adConfig.getAdUnitId());
                }
                getAdCallback().onAdShow();
            }
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
