package com.welsalio.app.view.webview.demo;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.welsalio.app.utlis.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceSniffingHandler {
    private String url;
    private String regex;
    private BaiduCookieHandlerCallback callback;

    /**
     * Lives on the handler, not the client. Cleared by run, so each load reports only its first
     * match.
     */
    private boolean resourceFound = false;

    public ResourceSniffingHandler() {

    }

    public ResourceSniffingHandler(String url) {
        this.url = url;
    }

    /**
     * Sent with every load so servers return fresh copies. Together with LOAD_NO_CACHE and
     * clearCache, every resource request is fetched again and passes through
     * shouldInterceptRequest.
     */
    private Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Pragma", "no-cache");
        headers.put("Cache-Control", "no-store");
        return headers;
    }

    /**
     * Uses find, so a match anywhere in the URL counts. The pattern is recompiled on each call.
     */
    private static boolean matchesRegex(String input, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }

    private synchronized boolean claimResource() {
        if(resourceFound) {
            return false;
        }
        resourceFound = true;
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void run(WebView webView, String userAgent) {
        WebSettings webSettings = webView.getSettings();

        // A null or empty agent falls back to a desktop browser string.
        if(!StringUtils.isEmpty(userAgent)) {
            webSettings.setUserAgentString(userAgent);
        } else {
            webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36 Edg/129.0.0.0");
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        CookieManager.getInstance().setAcceptCookie(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearHistory();

        synchronized (this) {
            resourceFound = false;
        }
        webView.setWebViewClient(new SniffingWebViewClient());
        webView.loadUrl(url, defaultHeaders());
    }

    public void setCallback(BaiduCookieHandlerCallback callback) {
        this.callback = callback;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void syncWebViewCookies() {
        CookieManager.getInstance().flush();
    }

    private class SniffingWebViewClient extends WebViewClient {

        private boolean sniffed = false, finished = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            String cookie = CookieManager.getInstance().getCookie(url);

            if(callback != null) {
                // Called on every page finish. The cookie may be null when the page has none.
                callback.cookie(cookie);
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();

            if(callback != null &&
                    matchesRegex(url, regex)
                && claimResource()) {
                callback.resource(url);
            }

            // Only observes; the request always proceeds unchanged.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在 WebView 中加载页面，而不是调用默认的 URL 处理程序
            view.loadUrl(url, defaultHeaders());
            return true;
        }
    }

    public interface BaiduCookieHandlerCallback {

        void cookie(String cookie);

        boolean resource(String url);
    }

}
