/*
 * Holds the settings for patch server requests: app key and secret, app version, package name,
 * secret key, server base URL and the listener for patch load results. It is a plain mutable
 * holder with no validation, so any field reads null until it is set.
 */
package com.miderel;

public final class HotfixConfig {
    private String appKey;
    private String appSecret;
    private String appVersion;
    private String secretKey;
    private String packageName;
    private String serverUrl;
    private HotfixPatchStateListener stateListener;

    public String getAppKey() {

        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPck() {
        return packageName;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getServerURL() {
        return serverUrl;
    }

    public HotfixPatchStateListener getStateListener() {
        return stateListener;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Sets key and secret together; either one can also be set alone with the one-argument
     * setters.
     */
    public void setAppKey(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPck(String packageName) {
        this.packageName = packageName;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * The server code appends endpoint paths such as api.php/hotfix/pullPatch directly to this
     * value, so it should end with a slash.
     */
    public void setServerURL(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setStateListener(HotfixPatchStateListener stateListener) {
        this.stateListener = stateListener;
    }
}
