/*
 * Running show totals per ad unit ID, kept in a static map and gone when the process ends.
 */
package com.bytedance.msdk.core.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts shows per ad unit, in memory.
 */
public final class ShowRecorder {
    private static final Map<String, Integer> SHOWS = new HashMap<>();

    /**
     * synchronized keeps concurrent counts from being lost; the first show stores 1.
     */
    public static synchronized void recordShow(String adUnitId) {
        Integer n = SHOWS.get(adUnitId);
        SHOWS.put(adUnitId, n == null ? 1 : n + 1);
    }
}
