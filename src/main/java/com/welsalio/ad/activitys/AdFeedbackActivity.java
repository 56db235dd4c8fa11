package com.welsalio.ad.activitys;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import bxhd.ClassInitHelper;

import com.welsalio.GlobalBaseActivity;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.global.utils.BaseLoader;

/**
 * The static block runs once at class initialization, before any native method here is called.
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
    public native int getLayoutId();

    @Override
    public native void onInitView();
    private native void initWebView();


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
            // The listener callbacks are native. AdManager calls onError on it at once if ads or
            // the reward proxy are off.
            AdManager.rewardVideoAd(
                    new AdInfo.Buildr(this)
                            .setListener(new OnAdvertisementListener() {
                                static {
                                    ClassInitHelper.classes6Init0(19);
                                }

                                @Override
                                public native void onCompleted(boolean skip);

                                @Override
                                public native void onClick();

                                @Override
                                public native void onError(AdError2 adError2);

                                @Override
                                public native void onShow();

                                @Override
                                public native void onSuccess();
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

    private native void exit(boolean success);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    private native void setText(String text);
}
