// Stand-in for the GroMore mediation SDK: the members its two custom-network ad bases (kt.dk and la.yp,
// obfuscated names) share.
package com.bytedance.msdk.api.kt.dk.yp;

import android.app.Activity;
import android.view.View;
import com.bytedance.msdk.api.kt.dk.yp.la.wh;
import com.bytedance.msdk.bridge.adapter.kt;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CustomAdBase {
    /** What the mediation configured for this ad, by name. */
    protected final Map<String, Object> config = new HashMap<>();
    private wh activityHandles;
    protected Activity activity;

    public void yp(double requestEcpm) {
        config.put("requestEcpm", requestEcpm);
    }

    public void dk(Map<String, Object> extra) {
        config.put("extra", extra);
    }

    public void dk(String adnName) {
        config.put("adnName", adnName);
    }

    public void yp(String unitId) {
        config.put("unitId", unitId);
    }

    public void v(String appKey) {
        config.put("appKey", appKey);
    }

    public void kt(String sdkKey) {
        config.put("sdkKey", sdkKey);
    }

    public void yp(int adType) {
        config.put("adType", adType);
    }

    public void v(int adnType) {
        config.put("adnType", adnType);
    }

    public void a(String adnSlotId) {
        config.put("adnSlotId", adnSlotId);
    }

    public void md(String slotId) {
        config.put("slotId", slotId);
    }

    public void kt(int height) {
        config.put("height", height);
    }

    public void a(int width) {
        config.put("width", width);
    }

    public void v(double multiEcpm) {
        config.put("multiEcpm", multiEcpm);
    }

    public void dk(List<String> groupList) {
        config.put("groupList", groupList);
    }

    public void wh(String appId) {
        config.put("appId", appId);
    }

    public void dk(boolean bidding) {
        config.put("bidding", bidding);
    }

    public void md(int timeOut) {
        config.put("timeOut", timeOut);
    }

    public void wh(int reqAdType) {
        config.put("reqAdType", reqAdType);
    }

    public void dk(kt bidding) {
        config.put("biddingBridge", bidding);
    }

    public void dk(wh handles) {
        this.activityHandles = handles;
    }

    /* Events the network reports; the stand-in keeps no state for them. */
    public void dk(View view, String msg, int code) {
    }

    public void dk(float x, float y) {
    }

    public void vl() {
    }

    public void ox() {
    }

    public void vb() {
    }

    public void d() {
    }

    public void fl() {
    }

    public void za() {
    }

    public void dk(com.bytedance.msdk.api.kt.dk.yp.dk_2 error) {
    }

    public void dk(long start, long end) {
    }

    public void dk(int code, String msg) {
    }

    public boolean q() {
        return false;
    }

    public boolean c() {
        return false;
    }

    public void dk(boolean win, double price, int lossCode, Map<String, Object> extras) {
    }

    public String p() {
        return "";
    }

    public View yp() {
        return null;
    }

    public void dk() {
    }

    public void md() {
    }

    public void wh() {
    }

}
