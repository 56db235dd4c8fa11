// Stand-in for the GroMore mediation SDK's base of a custom-network splash/interstitial ad (com.bytedance.msdk.adbase.AdBaseAdapter).
package com.bytedance.msdk.adbase;

import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import java.util.Map;

public abstract class AdBaseAdapter {
    /** Listener the mediation gave for this ad. */
    protected Object adListener;
    private double cpm;
    private String requestInfo;

    /** The mediation hands the ad its listener. */
    public void setAdListener(Object listener) {
        this.adListener = listener;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void setRequestInfo(String info) {
        this.requestInfo = info;
    }

    public boolean isBridgeEnabled() {
        return false;
    }

    public String getRequestIdForBridge() {
        return "";
    }

    public MediationConstant.AdIsReadyStatus getAdReadyStatus() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public boolean isMediated() {
        return false;
    }

    public void showAd(ViewGroup container) {
    }

    public void sendPrice(Map<String, Object> extras) {
    }

    public void updateExtras(Map<String, Object> extras) {
    }

    public void destroy() {
    }
}
