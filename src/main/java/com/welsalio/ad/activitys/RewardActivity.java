package com.welsalio.ad.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bxhd.ClassInitHelper;

import com.welsalio.GlobalBaseActivity;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.global.utils.BaseLoader;

/**
 * The static block runs once at class initialization, before any native member here is called.
 */
public class RewardActivity extends GlobalBaseActivity {
    private TextView timeView;
    private ImageView vipIcon;
    private int seconds;
    private boolean isFirstRequest = true;
    private boolean isExit = false; //是否已经退出

    private TextView ruleContentView;
    private UserNetWorkService api;

    private BaseLoader loader;

    static {
        ClassInitHelper.classes6Init0(21);
    }

    @Override
    public native void onInitView();

    private native void startTimer();
    private native void requestVIPInfo();
    private native void initTextView();

    private Runnable timer = new Runnable(){
        static {
            ClassInitHelper.classes6Init0(11);
        }

        @Override
        public native void run();
    };


    @Override
    public native int getLayoutId();

    /**
     * Checks only the reward slot's own switch. If the global switch is off, rewardVideoAdForce
     * reports through onError instead of this toast.
     */
    public void onRewardClick(View v){
        if (AdManager.isRewardVideoEnable()){
            // The loader is shown before the request and is not hidden anywhere in this method.
            loader.show("广告加载中...");
        // Uses the force variant, which calls startAdForce on the proxy rather than startAd.
        AdManager.rewardVideoAdForce(
                new AdInfo.Buildr(this)
                        .setListener(new OnAdvertisementListener() {
                            static {
                                ClassInitHelper.classes6Init0(4);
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
    }else es.dmoral.toasty.Toasty.error(this,"该功能展示无法使用，请稍后重试").show();
    }


    private static native String convertSeconds(int seconds);


    @Override
    protected native void onResume();

    @Override
    protected native void onDestroy();
}
