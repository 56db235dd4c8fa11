// Stand-in for the GroMore mediation SDK's base of a custom-network native ad (obfuscated name) (com.bytedance.msdk.api.kt.dk.yp.la.yp).
package com.bytedance.msdk.api.kt.dk.yp.la;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.msdk.api.kt.dk.wh.g;
import com.bytedance.msdk.api.kt.dk.yp.la.wh;
import com.bytedance.msdk.bridge.adapter.kt;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import java.util.ArrayList;
import java.util.List;
import com.bytedance.msdk.api.kt.dk.yp.CustomAdBase;

public abstract class yp extends CustomAdBase {
    public void t() {
    }

    public void dk(long total, long current, String url, String text) {
    }

    public void yp(long total, long current, String url, String text) {
    }

    public void v(long position, long total, String url, String text) {
    }

    public void dk(long position, String url, String text) {
    }

    public void dk(String url, String text) {
    }

    public void z() {
    }

    public void k() {
    }

    public boolean a() {
        return false;
    }

    public View v() {
        return null;
    }

    public com.bytedance.msdk.api.kt.dk.wh.md kt() {
        return null;
    }

    public void la() {
    }

    public MediationConstant.AdIsReadyStatus j() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Views that close the ad, as the host registered them. */
    public List<View> cy() {
        return new ArrayList<>();
    }

    public void dk(ViewGroup container, List<View> clickViews, List<View> creativeViews, g listener) {
        if (container != null && container.getContext() instanceof Activity) {
            activity = (Activity) container.getContext();
        }
    }
}
