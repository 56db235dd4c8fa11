/*
 * Sends an exposure request for a URL with a retry count of 3 and a User-Agent header, handing it
 * to the injected sender along with the caller's callback. The header value comes from a
 * process-wide cache. On a miss, it is built from the app's package name and version, taken from
 * the shared app info or else the Android context, and stored for later calls.
 */
package cn.evvitra.ad.inland.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

public final class ExposeReporter {
    public RequestSender sender;

    public ExposeReporter(HttpRequestSender sender) {
        this.sender = sender;
    }

    public final void reportExposure(final String url, RequestCallbacks.Callback2 cb) {
        final HttpRequest.Builder builder = new HttpRequest.Builder(url);
        builder.retryCount = 3;

        // 获取User-Agent
        String userAgent = "";
        
        // A cached value skips all lookups below.
        if (!TextUtils.isEmpty(UserAgentCache.userAgent)) {
            userAgent = UserAgentCache.userAgent;
        } else {
            AppInfo appInfo = AppState.Holder.instance.appInfo;
            // With no app info, userAgent stays empty and the header is still sent with an empty
            // value.
            if (appInfo != null) {
                // 获取包名
                String pkgName = appInfo.packageName;
                // A null context leaves pkgName empty, so no User-Agent is built on this call.
                if (TextUtils.isEmpty(appInfo.packageName)) {
                    Context ctx = AppState.Holder.instance.context;
                    if (ctx != null) {
                        try {
                            pkgName = ctx.getPackageName();
                        } catch (Exception e) {
                            Logger.log("TANX_EXPOSE_UTIL",
                                    StringBuilderUtil.newBuilder("getVersionName: exception").append(e.getMessage()).toString());
                        }
                    }
                }

                // 获取版本号
                String version = appInfo.versionName;
                if (TextUtils.isEmpty(version)) {
                    Context ctx = AppState.Holder.instance.context;
                    try {
                        // Any failure here, such as an unknown package, is caught and logged,
                        // leaving the version empty.
                        PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                        version = pi.versionName;
                    } catch (Exception e) {
                        Logger.log("TANX_EXPOSE_UTIL",
                                StringBuilderUtil.newBuilder("getVersionName: exception").append(e.getMessage()).toString());
                    }
                }

                // 构建标准的 User-Agent 格式
                if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(version)) {
                    // Example: package a.b.c, version 1.0, release 12 and model X give
                    // "a.b.c;1.0;Android;12;X".
                    String ua = new StringBuilder()
                            .append(pkgName)
                            .append(';')
                            .append(version)
                            .append(';')
                            .append("Android")
                            .append(';')
                            .append(Build.VERSION.RELEASE)
                            .append(';')
                            .append(Build.MODEL)
                            .toString();
                    // The cache is only filled when both parts were found, so a failed lookup is
                    // retried on the next call.
                    UserAgentCache.userAgent = ua;

                    if (Logger.isDebug) {
                        Logger.log("TANX_EXPOSE_UTIL",
                                StringBuilderUtil.newBuilder("getUserAgent: mUserAgent = ").append(ua).toString());
                    }

                    userAgent = ua;
                }
            }
        }

        if (builder.headers == null) {
            builder.headers = new HashMap<>(16);
        }
        // This overwrites any User-Agent already present in the headers.
        builder.headers.put("User-Agent", userAgent);

        RequestSender sender = this.sender;
        HttpRequest request = new HttpRequest(builder);
        sender.send(request, cb);
    }
}
