package com.welsalio.global.utils;

/**
 * Time arithmetic.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The time from start to end (both in milliseconds) as {whole hours, remaining whole
     * minutes}; {0, 0} when end is not after start.
     */
    public static long[] timeDifference(long start, long end) {
        long minutes = Math.max(0, end - start) / 60000;
        return new long[]{minutes / 60, minutes % 60};
    }
}
