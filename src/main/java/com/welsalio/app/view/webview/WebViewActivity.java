package com.welsalio.app.view.webview;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.SharedPrefUtils;

public class WebViewActivity extends AppCompatActivity {
    private static final String TAG = "NATIVE-LOG";
    private WebViewActivity context;
    private WebView webView;
    private BaiduCookieHandler baiduCookieHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        context = this;

        webView = this.findViewById(R.id.webview);
        baiduCookieHandler = new BaiduCookieHandler();
        baiduCookieHandler.setCallback(new BaiduCookieHandler.BaiduCookieHandlerCallback() {
            @Override
            public void no() {
                Toast.makeText(context, "重新登录",  Toast.LENGTH_SHORT).show();
            }

            @Override
            public void yes(String cookie) {

                // Stored under the key "pan.baidu.com". The handler wipes its cookie store right
                // after this call, so this copy is the one that remains.
                SharedPrefUtils.putString("pan.baidu.com", cookie, WebViewActivity.this);

                new AlertDialog.Builder(context).setTitle("提示").setMessage(cookie).create().show();;
            }
        });

        baiduCookieHandler.run(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flushes the in-memory cookie store to disk. It runs on both pause and destroy, so
        // cookies persist even if the activity is killed after pausing.
        baiduCookieHandler.syncWebViewCookies();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baiduCookieHandler.syncWebViewCookies();
    }
}
