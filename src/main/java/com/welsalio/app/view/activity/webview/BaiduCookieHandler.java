/*
 * Drives a WebView through a cloud-drive login and reports the session cookie. run configures the
 * view, installs PanWebViewClient and loads homeUrl, and every navigation stays inside that same
 * view. When a page whose URL begins with the drive's mobile home prefix finishes loading, the
 * client reads that URL's cookies. Through the optional callback it then either reports no() when
 * none exist, or flushes the cookie store and reports yes(cookies).
 */
package com.welsalio.app.view.activity.webview;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaiduCookieHandler {
  public void setCallback(BaiduCookieHandlerCallback callback) {
    this.callback = callback;
  }

  private class PanWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      String cookies = CookieManager.getInstance().getCookie(url);
      String target = "https://pan.baidu.com/wap/home";
      // Pages outside that prefix produce no callback at all, so intermediate login pages pass
      // silently.
      if (url.startsWith(target)) {
        // A missing or empty cookie string ends here, without flushing.
        if (cookies == null || "".equals(cookies)) {
          if (callback != null) {
            callback.no();
          }
          return;
        }
        syncWebViewCookies();
        if (callback != null) {
            callback.yes(cookies);
        }
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true keeps every link inside this
        // WebView.
        view.loadUrl(url);
        return true;
    }
  }

  public interface BaiduCookieHandlerCallback {
    void no();

    void yes(String cookies);
  }

  /**
   * Read only when a page finishes, so it may be set before or after run.
   */
  private BaiduCookieHandlerCallback callback;

  private final String homeUrl;

  public BaiduCookieHandler() {
    this("https://pan.baidu.com/");
  }

  /** @param homeUrl 登录页入口，默认为 https://pan.baidu.com/ */
  public BaiduCookieHandler(String homeUrl) {
    this.homeUrl = homeUrl;
  }

  public void run(WebView webView) {
    webView.setWebViewClient(new PanWebViewClient());
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setSavePassword(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    settings.setUseWideViewPort(true);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    webView.loadUrl(homeUrl);
  }

  public void syncWebViewCookies() {
    // Writes the in-memory cookie store out to persistent storage.
    CookieManager.getInstance().flush();
  }
}
