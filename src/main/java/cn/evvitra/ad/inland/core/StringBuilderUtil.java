package cn.evvitra.ad.inland.core;

public final class StringBuilderUtil {
    /**
     * Creates a new StringBuilder that already holds the given initial text.
     */
    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
}
