/*
 * Base for feed-style express placements; it only forwards the enabled flag and ad key to the base
 * class and supplies a fixed display name.
 */
package com.welsalio.ad.advertisements;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdConfig;

public abstract class ExpressAdvertisement extends BaseAdvertisement {
    static {
        ClassInitHelper.classes6Init0(14);
    }

    public ExpressAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }

    @Override
    public String getName() {
        return "信息流广告";
    }
}
