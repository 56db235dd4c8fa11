// Stand-in for the GroMore mediation SDK's base of a custom-network ad (banner, reward, full-screen) (com.bytedance.msdk.adapter.AdBaseAdapter).
package com.bytedance.msdk.adapter;

import android.app.Activity;
import android.view.View;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import java.util.Map;

public abstract class AdBaseAdapter {
    /** Callback the mediation gave for this ad. */
    protected Object adCallback;
    /** Listener the mediation gave for this ad. */
    protected Object adListener;
    private double ecpm;
    private double cpm;
    private String serverBiddingInfo;
    private String extraInfo;
    private boolean destroyed;

    /** The mediation hands the ad its callback, which the ad reads under either name. */
    public void setAdListener(Object listener) {
        this.adCallback = listener;
        this.adListener = listener;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getBidPrice() {
        return ecpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void setServerBiddingInfo(String info) {
        this.serverBiddingInfo = info;
    }

    public void setExtraInfo(String info) {
        this.extraInfo = info;
    }

    public View getAdView() {
        return null;
    }

    public String getAdRequestId() {
        return "";
    }

    public String getAdnRequestId() {
        return "";
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isCustomAdapter() {
        return false;
    }

    public boolean isFullScreenAd() {
        return false;
    }

    public void setAdSubType(int type) {
    }

    public MediationConstant.AdIsReadyStatus getReadyStatus() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public void showAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
    }

    public void notifyBiddingPrice(Map<String, Object> info) {
    }

    public void notifyBiddingExtra(Map<String, Object> info) {
    }

    public void notifyBidWin(Map<String, Object> info) {
    }

    public void notifyBidLoss(Map<String, Object> info) {
    }

    public void destroy() {
        destroyed = true;
    }
}
