/*
 * Base for splash placements with a fixed display name and one static click flag shared by every
 * instance of every subclass. The two static accessors are the only code here that reads or writes
 * the flag.
 */
package com.welsalio.ad.advertisements;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdConfig;

public abstract class SplashAdvertisement extends BaseAdvertisement {
    private static  boolean isClick;

    static {
        ClassInitHelper.classes6Init0(20);
    }

    public SplashAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }

    public static boolean isIsClick() {
        return isClick;
    }

    public static void setClick(boolean click) {
        isClick = click;
    }

    @Override
    public String getName() {
        return "开屏广告";
    }

}
