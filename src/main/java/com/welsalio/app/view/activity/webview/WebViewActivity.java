/*
 * Shows a full-screen WebView login and keeps the resulting session cookie. The callback is set
 * before run loads the first page, so the first matching page finish reaches it. A found cookie is
 * saved in shared preferences under the drive host key, and a missing one shows a re-login toast.
 * The cookie store is flushed again on pause and on destroy.
 */
package com.welsalio.app.view.activity.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.SharedPrefUtils;

public class WebViewActivity extends AppCompatActivity {

    private static final String TAG = "NATIVE-LOG";

    private WebView webView;
    private BaiduCookieHandler baiduCookieHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webview);
        baiduCookieHandler = new BaiduCookieHandler();
        baiduCookieHandler.setCallback(new BaiduCookieHandler.BaiduCookieHandlerCallback() {
            @Override
            public void no() {
                Toast.makeText(WebViewActivity.this, "重新登录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void yes(String cookies) {
                // 保存百度网盘 Cookie
               SharedPrefUtils.putString("pan.baidu.com",cookies,WebViewActivity.this);
               Toast.makeText(WebViewActivity.this,"登录成功，Cookie: " + cookies, Toast.LENGTH_SHORT).show();
            }
        });
        baiduCookieHandler.run(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flushing here and in onPause persists cookie changes made since the last flush,
        // including those on pages that never trigger the callback.
        baiduCookieHandler.syncWebViewCookies();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baiduCookieHandler.syncWebViewCookies();
    }


}
