package cn.evvitra.ad.inland.core;

/**
 * The host app's package and version, as it gave them.
 */
public final class AppInfo {
    public String packageName;
    public String versionName;
}
