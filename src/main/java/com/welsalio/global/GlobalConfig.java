package com.welsalio.global;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.hjmore.wuyu.R;

/**
 * App-wide values loaded at start.
 */
public final class GlobalConfig {

    /**
     * The VIP badge drawn in front of a VIP user's danmaku.
     */
    public static Drawable icon;

    private GlobalConfig() {
    }

    public static void init(Application application) {
        icon = ContextCompat.getDrawable(application, R.drawable.active_vip_icon);
    }
}
