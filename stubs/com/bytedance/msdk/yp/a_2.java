// Stand-in for the GroMore mediation SDK's base of a custom-network full-screen ad (decompiler-renamed class) (com.bytedance.msdk.yp.a_2).
package com.bytedance.msdk.yp;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import java.util.Map;

public abstract class a_2 {
    /** Listener the mediation gave for this ad. */
    protected Object e_3;
    private double price;
    private String biddingInfo;
    private int subType;

    public void dk(double price) {
        this.price = price;
    }

    public double ne() {
        return price;
    }

    public void jk(String info) {
        this.biddingInfo = info;
    }

    public void e(int type) {
        this.subType = type;
    }

    public boolean i() {
        return false;
    }

    public void dk(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
    }

    public boolean a() {
        return false;
    }

    public MediationConstant.AdIsReadyStatus bf() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public String md() {
        return "";
    }

    public void yp(Map<String, Object> info) {
    }

    public void dk(Map<String, Object> info) {
    }

    public void kt() {
    }
}
