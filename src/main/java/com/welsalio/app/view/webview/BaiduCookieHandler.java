package com.welsalio.app.view.webview;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsalio.app.utlis.StringUtils;

import java.util.HashMap;
import java.util.Map;

//  获取百度全部 Cookie
public class BaiduCookieHandler {
    /**
     * Set through setCallback and read on every page finish; while it is null, no result is
     * reported.
     */
    private BaiduCookieHandler.BaiduCookieHandlerCallback callback;
    private final String url;

    public BaiduCookieHandler() {
        this("https://pan.baidu.com/");
    }

    public BaiduCookieHandler(String url) {
        this.url = url;
    }

    /**
     * Installs a fresh client each time, so the once-only notify flags start clear on every run.
     * Cookies must be accepted or the login cookies are never stored.
     */
    public void run(WebView webView) {
        webView.setWebViewClient(new CookieWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.loadUrl(url);
    }

    public void setCallback(BaiduCookieHandlerCallback callback) {
        this.callback = callback;
    }

    public void syncWebViewCookies() {
        CookieManager.getInstance().flush();
    }

    private class CookieWebViewClient extends WebViewClient {

        /**
         * Each callback fires at most once per client, however many pages finish.
         */
        private boolean yesNotified = false, noNotified = false, stokenRequested = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Map<String, String> cookies = new HashMap<>();
            CookieManager cookieManager = CookieManager.getInstance();
            // Reads cookies for the page that just finished, which can differ from the start URL
            // after redirects.
            String cookie = cookieManager.getCookie(url);

            if (cookie != null) {
                // 将传统 Cookie 转换成映射
                String[] cookiesSplit = cookie.split(";");
                for (int i = 0; i < cookiesSplit.length; i++) {
                    // Limit 2 keeps '=' inside a value: "BDUSS=ab; STOKEN=x=y" gives BDUSS to "ab"
                    // and STOKEN to "x=y". A part with no '=' maps to "".
                    String[] keyValuePair = cookiesSplit[i].split("=", 2);
                    cookies.put(keyValuePair[0].trim(), keyValuePair.length > 1 ? keyValuePair[1].trim() : "");
                }
                // 检查 BDUSS 和 STOKEN 是否可用
                if (StringUtils.isEmpty(cookies.get("BDUSS")) && StringUtils.isEmpty(cookies.get("STOKEN"))) {
                    if (callback != null && !noNotified) {
                        noNotified = true;
                        callback.no();
                    }
                } else if (!StringUtils.isEmpty(cookies.get("BDUSS")) && StringUtils.isEmpty(cookies.get("STOKEN"))) {
                    //  访问 https://wappass.baidu.com/wp/api/login 以获取 STOKEN
                    String stokenUrl = "https://wappass.baidu.com/wp/api/login";
                    // Loaded once per client; its finish re-enters onPageFinished, which checks again for STOKEN.
                    if (!stokenRequested) {
                        stokenRequested = true;
                        view.loadUrl(stokenUrl);
                    } else if (callback != null && !noNotified) {
                        noNotified = true;
                        callback.no();
                    }
                } else {
                    // Reached whenever STOKEN is present, with or without BDUSS. The cookie string
                    // is captured before the store is wiped, so the callback still receives it.
                    if (callback != null && !yesNotified) {
                        yesNotified = true;
                        callback.yes(cookie);

                        // 清除所有 Cookie
                        cookieManager.removeAllCookies(null);
                        cookieManager.flush();
                    }
                }

            } else {
                if (callback != null && !noNotified) {
                    noNotified = true;
                    callback.no();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在 WebView 中加载页面，而不是调用默认的 URL 处理程序
            view.loadUrl(url);
            // true together with loadUrl keeps every navigation in this WebView.
            return true;
        }
    }


    public interface BaiduCookieHandlerCallback {
        void no();
        void yes(String cookie);
    }
}
