package cn.evvitra.ad.inland.core;

/**
 * User-Agent built once for exposure requests.
 */
public final class UserAgentCache {
    public static volatile String userAgent;
}
