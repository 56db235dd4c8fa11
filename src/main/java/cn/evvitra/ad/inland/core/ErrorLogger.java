/*
 * Appends the throwable's message to the caller's builder, then passes the tag and full text on.
 */
package cn.evvitra.ad.inland.core;

public final class ErrorLogger {
    public static void logError(Throwable throwable, StringBuilder stringBuilder, String tag) {
        stringBuilder.append(throwable.getMessage());
        com.shu.priory.utils.h.d(tag, stringBuilder.toString());
    }
}
