package com.welsalio.app;

import com.welsalio.AppType;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.api.pojo.user.User;

/**
 * Global runtime state: server addresses, login and VIP state, the backstage (server-side)
 * configuration and build identifiers. Static fields only.
 */
public class AppConfig {

    /**
     * The one server address setting: base URL of the app's servers (content API, media and chat
     * sockets, uploads), ending with "/". Read from the system property "app.server.url", loopback
     * by default. Every other address below is built from it.
     */
    public static final String SERVER_URL = System.getProperty("app.server.url", "http://127.0.0.1:8891/");
    /**
     * Public half of the RSA key of those servers: the room socket and the encrypted requests
     * (RsaMessageEncryptor, EncryptionInterceptor) encrypt with it. The private half is the stand-in
     * server's (stubs/server/seed.json).
     */
    public static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlLg4atk1t+OmCm57f9j+o7VRWrMrJGw+Dw+vMAiCtS6RttEeeqqsHyB5g2BYcAvRnIxLcSi/JlRqNXpMuXU3ssUjlib1hJS4MRGzyecKkL4oeUtSOa8FNAtyFKMblIrM9vJdu/sdxpRQj1fcPdBxHO3YaQRPPojmp2qiUKPyvD/yoJp30FtxJQmjU6TvSS5pr+jjxb5hj/uXnSiZsJmImDimQvOOko33qWfrm3xhTFqBmtb0vwTD4NIbLyIUVIIku8vzwO4G/fOB7lP5SFzop3267hEmGF/hTfAUPX578rVWXn8lLPIBrQhC5rCGiIwCtmS27Oowq+08jrpFNqxBPQIDAQAB";

    /**
     * Base URL of the Retrofit services. Must end with "/".
     */
    public static String localServerUrl = SERVER_URL;
    /**
     * Base URL of the watch-together server (ServiceFactory, "video_room" socket).
     */
    public static String mediaServerUrl = SERVER_URL;
    /**
     * Base URL of the chat socket ("chat").
     */
    public static String remoteServerUrl = SERVER_URL;
    /**
     * Address chat files are uploaded to (FileUploadService).
     */
    public static String deviceToken = SERVER_URL + "chat/upload";
    /**
     * Bearer key sent with chat uploads.
     */
    public static String appKey = "";

    /**
     * App id, sent as the "AppID" header.
     */
    public static String versionName = "com.hjmore.wuyu";
    /**
     * Package tag, sent as the "app_name" header.
     */
    public static String packageTag = "com.hjmore.wuyu";
    /**
     * Store name shown in the short-video info text.
     */
    public static String displayName = "default";
    /**
     * Analytics channel.
     */
    public static String environmentName = "default";
    /**
     * Analytics app key.
     */
    public static String analyticsId = "";
    public static AppType appType = AppType.DEFAULT;
    public static boolean debugMode = false;
    /**
     * Network operator code from the location lookup ("yd", "dx", "lt" or "unknown").
     */
    public static String channel = "unknown";
    public static String oaid;

    /**
     * Database file of the history and last-watch tables.
     */
    public static String mediaType = "media.db";
    /**
     * Database file of the search history.
     */
    public static String searchPath = "search.db";

    public static int themeColor = 0xFF3CABEA;
    /**
     * Background images of the register and slider-check pages.
     */
    public static String[] bannerImages = {SERVER_URL + "static/banner.png"};

    public static BackstageConfig backstageConfig;
    /**
     * Seconds a chat connection may stay online before it is closed.
     */
    public static int retryCount = 1800;
    public static String sessionToken;

    public static boolean loggedIn = false;
    public static boolean premium = false;
    public static User user;
    public static UserInfo userInfo = new UserInfo();

    /**
     * Share data of the current user.
     */
    public static class UserInfo {
        public ShareUser user = new ShareUser();

        public static class ShareUser {
            public String share_url;
        }
    }
}
