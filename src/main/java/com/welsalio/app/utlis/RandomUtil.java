package com.welsalio.app.utlis;

import java.security.SecureRandom;

/**
 * Random numbers and random digit strings.
 */
public final class RandomUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtil() {
    }

    /**
     * A number from 0 (inclusive) to bound (exclusive).
     */
    public static int getRandom(int bound) {
        return RANDOM.nextInt(bound);
    }

    /**
     * A string of the given number of random decimal digits.
     */
    public static String getRandomNumbers(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }
}
