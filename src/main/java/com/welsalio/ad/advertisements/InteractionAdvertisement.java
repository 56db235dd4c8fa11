/*
 * Base for interstitial placements; beyond forwarding the enabled flag and ad key to the base
 * class, it only supplies a fixed display name.
 */
package com.welsalio.ad.advertisements;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdConfig;

public abstract class InteractionAdvertisement extends BaseAdvertisement {
    static {
        ClassInitHelper.classes6Init0(13);
    }

    public InteractionAdvertisement(boolean enabled, AdConfig.AdKey config) {
        super(enabled, config);
    }

    @Override
    public String getName() {
        return "插屏广告";
    }
}
