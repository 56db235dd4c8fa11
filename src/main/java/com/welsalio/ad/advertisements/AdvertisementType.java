package com.welsalio.ad.advertisements;

/**
 * Kind of ad slot; AdProxy picks the supplier method by it.
 */
public enum AdvertisementType {
    SPLASH,
    NATIVE,
    REWARD_VIDEO,
    INFORMATION,
    INSERT_SCREEN
}
