package com.welsalio.app.view.webview.demo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class WebViewActivity2 extends AppCompatActivity {
    private static final String TAG = "NATIVE-LOG";
    private List<String> stringList;
    private MyTestAdapter adapter;
    private ResourceSniffingHandler handler;
    private WebView webView;
    private EditText regexET, urlET;
    private RecyclerView listView;
    private Button btn;


    /**
     * Must run before initView, which builds the adapter from stringList.
     */
    private void init() {
        stringList = new ArrayList<>();

        handler = new ResourceSniffingHandler();
        handler.setCallback(new ResourceSniffingHandler.BaiduCookieHandlerCallback() {

            @Override
            public boolean resource(String url) {
                // Filters by whatever the field holds when the request arrives, so editing it
                // mid-load changes which URLs are kept.
                String regex = regexET.getText().toString();
                boolean matched = match(url, regex);
                if(matched) {
                    // This callback arrives on a WebView background thread; the adapter may only
                    // be notified on the UI thread.
                    runOnUiThread(()->{
                        stringList.add(url);
                        refreshAdapter();
                    });
                }
                // The handler ignores this return value.
                return false;
            }

            @Override
            public void cookie(String cookie) {
            }

            @SuppressLint("NotifyDataSetChanged")
            private void refreshAdapter() {
                adapter.notifyDataSetChanged();;
            }
        });
    }

    private void initView() {
        webView = findViewById(R.id.webview);
        urlET = findViewById(R.id.url);
        regexET = findViewById(R.id.regex);

        listView = findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyTestAdapter(stringList);
        listView.setAdapter(adapter);

        btn = findViewById(R.id.btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);

        init();
        initView();

        handler.run(webView, null);

        // Each press clears the list and restarts loading with a fresh client and cleared cache
        // and history.
        btn.setOnClickListener(v->{
            stringList.clear();
            adapter.notifyDataSetChanged();
            handler.setUrl(urlET.getText().toString());
            handler.run(webView, null);
        });
    }

    private boolean match(String url, String regex) {
        Pattern pattern;
        try {
            pattern = Pattern.compile(regex);
        } catch (PatternSyntaxException e) {
            return false;
        }
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    /**
     * Flushing on both pause and destroy keeps cookies on disk if the process is killed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.syncWebViewCookies();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.syncWebViewCookies();
    }
}
