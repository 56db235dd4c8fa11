/*
 * Shows a web page inside a WebView, loading the URL from the intent's url extra and titling the
 * bar from the title extra until the page supplies its own title. onInitView builds the loading
 * view and the certificate warning dialog before calling init, because the WebView callbacks use
 * both. Page start and finish show and hide the loading view, and a load error closes the screen
 * with a toast. A certificate error is held in sslErrorHandler until the user answers the dialog.
 * Links with non-web schemes are handed to other apps.
 */
package com.welsalio.app.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.interfaces.ButtonClickListener;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.TipsDialog;

import es.dmoral.toasty.Toasty;

public class SkipWebActivity extends GlobalBaseActivity {
    private WebView webView;
    private LoadView loading;
    private TipsDialog tipsDialog;
    /**
     * Set only in onReceivedSslError and used only by the dialog's confirm button, which calls
     * proceed on it.
     */
    private SslErrorHandler sslErrorHandler;

    private void init() {
        webView = findViewById(R.id.web_layout);
        String title = getIntent().getStringExtra("title");
        // A missing title extra leaves the layout's default text in place.
        if (title != null) {
            ((TextView) findViewById(butterknife.R.id.title)).setText(title);
        }
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    ((TextView) findViewById(butterknife.R.id.title)).setText(title);
                }
            }


        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is read again when the page finishes; a null or empty title keeps
                // whatever the bar already shows.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    ((TextView) findViewById(butterknife.R.id.title)).setText(title);
                }
                // Pairs with showLoad in onPageStarted, so every started page hides the loading
                // view when it finishes.
                loading.dismiss();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.showLoad();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error shows the toast and then ends the activity.
                Toasty.error(SkipWebActivity.this, "页面加载错误").show();
                finish();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler is not answered here, so the load waits on the dialog: confirm calls
                // proceed and cancel finishes the activity. A later certificate error replaces the
                // stored handler.
                sslErrorHandler = handler;
                tipsDialog.show();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are loaded again in this same WebView. Any other scheme
                // becomes an ACTION_VIEW intent in the BROWSABLE category, with component and
                // selector cleared so the system picks the target app. If no app takes it, the
                // exception is printed and dropped. Returning true tells the WebView not to load
                // that link itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Cached content is used whenever it exists, even if stale, and the network is used only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    public int getLayoutId() {
        return R.layout.skip_web_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        loading = new LoadView(this);
        loading.setLoadText("加载页面中...请稍后");
        tipsDialog = new TipsDialog(this);
        tipsDialog.setTitle("警告")
                .setContent("该网页安全证书无法得到认证，可能存在安全性问题，是否继续跳转？")
                .setButtonTitle("取消", "跳转")
                .setButtonClickListener(new ButtonClickListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void confirm() {
                        sslErrorHandler.proceed();
                    }
                });
        // init must come after loading and tipsDialog are created, since the WebView callbacks it
        // installs call both of them.
        init();
    }
}
