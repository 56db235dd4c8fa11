/*
 * Base for banner placements; it passes the enabled flag and ad key to the base class and names
 * itself with a fixed label.
 */
package com.welsalio.ad.advertisements;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdConfig;

public abstract class BannerAdvertisement extends BaseAdvertisement {
    static {
        ClassInitHelper.classes6Init0(17);
    }

    public BannerAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }

    @Override
    public String getName() {
        return "横幅广告";
    }
}
