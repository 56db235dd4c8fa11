/*
 * Builds a WebView with JavaScript, DOM and database storage, zoom and cookies enabled, and shows
 * it inside an AlertDialog as soon as the handler is constructed. The page loads only when run is
 * called, using whatever url holds at that moment. With the one-argument constructor, call
 * setWebUrl before run. Its client keeps link navigation inside the same WebView. After each page
 * finishes, it logs whether the cookie manager holds a non-empty cookie string for that page's
 * URL.
 */
package com.welsalio.global.web;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public final class WebCookieHandler {

    private String url;

    private Context context;

    private WebView webView;



    public WebCookieHandler(Context context) {
        this(context, null);
    }

    public WebCookieHandler(Context context, String webUrl) {
        this.context = context;
        this.url = webUrl;
        // The dialog is shown during construction, so context must be one that can host a dialog
        // window.
        initWebView();
    }

    private void initWebView() {
        this.webView = new WebView(context);
        webView.setWebViewClient(new CookieViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 启用支持javascript
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);// 开启 database storage API 功能
        settings.setAllowFileAccess(true);// 设置可以访问文件
        settings.setSavePassword(true);//保存密码
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        CookieManager.getInstance().setAcceptCookie(true);
        AlertDialog alertDialog = new AlertDialog
                .Builder(context)
                .setView(webView)
                .create();
        alertDialog.show();
    }

    public void run() {
        webView.loadUrl(url);
    }

    public void setWebUrl(String url) {
        this.url = url;
    }

    private class CookieViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of leaving it to the system.
            view.loadUrl(url);
            return true;
        }

        /**
         * Logs whether a cookie string is stored for the URL of the page that just finished loading.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            HashMap<String, String> Cookie = new HashMap<>();
            CookieManager cookieManager = CookieManager.getInstance();
            // getCookie returns null when nothing is stored for the URL, hence the null check
            // before isEmpty.
            String CookieStr = cookieManager.getCookie(url);
            Log.i("cookie字符串","字符串：" + (CookieStr != null && !CookieStr.isEmpty()));
        }
    }


}
