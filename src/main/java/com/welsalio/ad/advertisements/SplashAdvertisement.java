package com.welsalio.ad.advertisements;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdConfig;

public abstract class SplashAdvertisement extends BaseAdvertisement {
    /**
     * Static, so all splash instances share one click flag. It is read and written only through
     * the static accessors.
     */
    private static  boolean isClick;

    static {
        ClassInitHelper.classes6Init0(20);
    }

    public SplashAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }

    public static native boolean isIsClick();

    public static native void setClick(boolean click);

    @Override
    public native String getName();

}
