// Stand-in for the GroMore mediation SDK's base of a custom-network native ad (com.bytedance.msdk.ad.BaseAd).
package com.bytedance.msdk.ad;

import android.view.View;
import java.util.Map;

public abstract class BaseAd {
    /** Listener the mediation gave for this ad. */
    protected Object adListener;
    private int adStatus;
    private boolean fromBridge;
    private String advertiserName;
    private String adSourceName;
    private int sourceType;
    private double cpm;
    private String slotInfo;

    /** The mediation hands the ad its listener. */
    public void setAdListener(Object listener) {
        this.adListener = listener;
    }

    public void setAdStatus(int status) {
        this.adStatus = status;
    }

    public void setFromBridge(boolean fromBridge) {
        this.fromBridge = fromBridge;
    }

    public void setAdvertiserName(String name) {
        this.advertiserName = name;
    }

    public void setAdSourceName(String name) {
        this.adSourceName = name;
    }

    public void setSourceType(int type) {
        this.sourceType = type;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void setSlotInfo(String info) {
        this.slotInfo = info;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public View getView() {
        return null;
    }

    public void showAd() {
    }

    public String getAdRequestId() {
        return "";
    }

    public void notifyBidWin(Map<String, Object> info) {
    }

    public void notifyBidLoss(Map<String, Object> info) {
    }

    public void destroy() {
    }
}
