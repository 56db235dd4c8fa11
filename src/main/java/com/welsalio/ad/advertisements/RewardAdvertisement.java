/*
 * Base for rewarded placements. It adds a rewarded flag, starting false, which subclasses set
 * during playback and pass to the close notification, and it supplies a fixed name.
 */
package com.welsalio.ad.advertisements;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdConfig;

public abstract class RewardAdvertisement extends BaseAdvertisement {
    protected boolean rewarded = false;

    static {
        ClassInitHelper.classes6Init0(15);
    }

    public RewardAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled,config);
    }

    @Override
    public String getName() {
        return "激励广告";
    }
}
