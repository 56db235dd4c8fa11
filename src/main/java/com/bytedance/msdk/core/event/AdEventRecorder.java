/*
 * Running click totals per ad unit ID, kept in a static map and gone when the process ends.
 */
package com.bytedance.msdk.core.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts clicks per ad unit, in memory.
 */
public final class AdEventRecorder {
    private static final Map<String, Integer> CLICKS = new HashMap<>();

    /**
     * synchronized keeps the read and the put together; the first click stores 1.
     */
    public static synchronized void record(String adUnitId) {
        Integer n = CLICKS.get(adUnitId);
        CLICKS.put(adUnitId, n == null ? 1 : n + 1);
    }
}
