package cn.evvitra.ad.inland.core;

import com.alimm.tanx.core.utils.LogUtils;

public final class BoolLogger {
    /**
     * Appends "true" or "false" to the caller's builder, changing it, then logs the whole text.
     */
    public static void logBoolean(StringBuilder builder, boolean value, String tag) {
        // This logs a boolean value (true/false) with the specified tag
        builder.append(value);
        LogUtils.d(tag, builder.toString());
    }
}
