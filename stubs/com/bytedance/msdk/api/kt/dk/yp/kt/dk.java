// Stand-in for the GroMore mediation SDK's base of a custom-network ad (obfuscated name) (com.bytedance.msdk.api.kt.dk.yp.kt.dk).
package com.bytedance.msdk.api.kt.dk.yp.kt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.msdk.api.kt.dk.wh.g;
import com.bytedance.msdk.bridge.adapter.kt;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import java.util.ArrayList;
import java.util.List;
import com.bytedance.msdk.api.kt.dk.yp.CustomAdBase;

public abstract class dk extends CustomAdBase {
    public void x() {
    }

    public void sx() {
    }

    public void a() {
    }

    public boolean kt() {
        return false;
    }

    public MediationConstant.AdIsReadyStatus la() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public com.bytedance.msdk.api.kt.dk.v.kt v() {
        return null;
    }

    /** Views that close the ad, as the host registered them. */
    public List<View> j() {
        return new ArrayList<>();
    }

    public void dk(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, g listener) {
        this.activity = activity;
    }
}
