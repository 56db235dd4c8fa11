package com.welsalio.ad.activitys;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.utils.BaseLoader;

/**
 * The static block runs once at class initialization.
 */
public class AdFeedbackActivity extends GlobalBaseActivity {
    public SharedPreferences sp;

    private WebView webView;

    private boolean requestAD = false; //是否请求了广告，防止重复请求

    private boolean isReward = false; //是否显示激励

    static {
        ClassInitHelper.classes6Init0(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_feeadback_activity;
    }

    /**
     * The page shown comes from the "url" extra; the report sent after a reward video is the
     * "content" extra under the "type_id" extra. A tap on the message line requests the video.
     */
    @Override
    public void onInitView() {
        sp = getSharedPreferences("ad_feedback", MODE_PRIVATE);
        webView = findViewById(R.id.webview);
        initWebView();
        ((TextView) findViewById(R.id.title)).setText("广告反馈");
        setText("观看一段视频广告，即可提交反馈并继续");
        findViewById(R.id.content).setOnClickListener(new FeedbackAdClickListener(this, new BaseLoader(this)));
        findViewById(R.id.exit).setOnClickListener(new FeedbackCloseListener(this));
        findViewById(R.id.continue_button).setOnClickListener(new FeedbackRewardListener(this));
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnTouchListener(new FeedbackTouchListener(this));
        String url = getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }


    public void onExitClick(View v){
        exit(false);
    }

    /**
     * The flag is set before the request is sent, so taps while the ad loads do nothing. Nothing
     * in this method clears it.
     */
    public void onRewardAdClick(BaseLoader loader, View v){
        if (!requestAD) {
            requestAD = true;
            loader.show("请求广告中...");
            // AdManager calls onError on the listener at once if ads or the reward proxy are off.
            AdManager.rewardVideoAd(
                    new AdInfo.Buildr(this)
                            .setListener(new OnAdvertisementListener() {
                                static {
                                    ClassInitHelper.classes6Init0(19);
                                }

                                /**
                                 * skip is true when the video earned its reward; only then is the
                                 * report sent and a later continue counts as rewarded.
                                 */
                                @Override
                                public void onCompleted(boolean skip) {
                                    loader.dismiss();
                                    isReward = skip;
                                    if (skip) {
                                        setText("感谢观看，点击继续");
                                        String content = getIntent().getStringExtra("content");
                                        if (!StringUtils.isEmpty(content)) {
                                            NetWorkServiceFactory.generate()
                                                    .submitOpinionFeedback(getIntent().getIntExtra("type_id", 0), content)
                                                    .enqueue(new FeedbackCallback(AdFeedbackActivity.this));
                                        }
                                    } else {
                                        // Lets the user try the video again.
                                        requestAD = false;
                                        setText("未看完广告，点击重新观看");
                                    }
                                }

                                @Override
                                public void onClick() {
                                }

                                @Override
                                public void onError(AdError2 adError2) {
                                    loader.dismiss();
                                    requestAD = false;
                                    setText("广告加载失败，点击重试");
                                }

                                @Override
                                public void onShow() {
                                    loader.dismiss();
                                }

                                @Override
                                public void onSuccess() {
                                }
                            })
                            .build()
            );
        }
    }

    /**
     * Passes isReward, which starts false, whereas onExitClick always passes false.
     */
    public void onContinueClick(View v){
        exit(isReward);
    }

    /**
     * Records whether this visit ended rewarded and returns it to the caller as the result.
     */
    private void exit(boolean success) {
        sp.edit().putBoolean("is_reward", success).apply();
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /**
     * Back leaves the page the same way continue does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit(isReward);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setText(String text) {
        ((TextView) findViewById(R.id.content)).setText(text);
    }
}
