package com.welsalio.ad;

import android.content.Context;

/**
 * One ad placement that a supplier provides (splash, native, reward video, information,
 * interstitial). AdProxy starts it and reports its name in logs and statistics.
 */
public interface Advertisement {

    /**
     * Whether the slot switch for this placement is on.
     */
    boolean isEnable();

    /**
     * Name of the ad kind, used in logs and statistics.
     */
    String getName();

    /**
     * Loads and shows the ad, reporting through the listener that adInfo holds.
     */
    void startAd(AdInfo adInfo);

    /**
     * Releases what the ad holds.
     */
    void destroy(Context context);
}
