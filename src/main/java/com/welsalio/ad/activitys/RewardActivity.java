/*
 * Runs the reward screen: it shows this device's remaining VIP time and lets the user play a
 * reward video that earns more. The server's VIP answer reaches RewardVipCallback, which sets
 * seconds and starts the timer; the timer Runnable counts seconds down once a second through
 * ThreadUtils and, at zero, clears AppConfig.loggedIn and hides the time. A rewarded video starts
 * a RewardVipRequester, and the VIP state is requested in onInitView and again on each later
 * resume. isExit and removing the timer in onDestroy stop ticks once the screen closes.
 */
package com.welsalio.ad.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.utils.BaseLoader;
import com.welsalio.global.utils.HashUtils;

/**
 * The static block runs once at class initialization.
 */
public class RewardActivity extends GlobalBaseActivity {
    private TextView timeView;
    private ImageView vipIcon;
    /** Remaining VIP seconds; RewardVipCallback sets it from the server. */
    int seconds;
    private boolean isFirstRequest = true;
    /**
     * Set in onDestroy; a tick already running then returns without touching the views.
     */
    private boolean isExit = false; //是否已经退出

    private TextView ruleContentView;
    private UserNetWorkService api;

    private BaseLoader loader;

    static {
        ClassInitHelper.classes6Init0(21);
    }

    @Override
    public void onInitView() {
        api = RetrofitClientFactory.create(UserNetWorkService.class);
        loader = new BaseLoader(this);
        timeView = findViewById(R.id.time_view);
        vipIcon = findViewById(R.id.vip_icon);
        ruleContentView = findViewById(R.id.rule_content);
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        findViewById(R.id.play_ad_button).setOnClickListener(new RewardClickListener(this));
        initTextView();
        requestVIPInfo();
    }

    /**
     * Shows the remaining time and ticks it down once a second; RewardVipCallback starts it.
     */
    void startTimer() {
        // Removing first keeps at most one tick pending, so when a fresh VIP answer restarts the
        // timer the countdown does not run twice as fast.
        ThreadUtils.removeCallbacks(timer);
        timeView.setText(convertSeconds(seconds));
        ThreadUtils.postDelayed(timer, 1000);
    }

    /**
     * Asks the server for this device's VIP state; RewardVipCallback shows the answer.
     */
    void requestVIPInfo() {
        long time = System.currentTimeMillis();
        api.queryAd(DeviceDataUtils.getDeviceId(this), time, HashUtils.getTimestampMD5(time))
                .enqueue(new RewardVipCallback(this));
    }

    private void initTextView() {
        // Shows 0秒 until the server answers.
        timeView.setText(convertSeconds(0));
        // The rule text is replaced only when the backend config supplies one; otherwise the
        // layout's own text stays.
        BackstageConfig config = AppConfig.backstageConfig;
        // config.other may be missing, so each level is checked before the help text is read.
        if (config != null && config.other != null && !StringUtils.isEmpty(config.other.active_page_help)) {
            ruleContentView.setText(config.other.active_page_help);
        }
    }

    private Runnable timer = new Runnable(){
        static {
            ClassInitHelper.classes6Init0(11);
        }

        @Override
        public void run() {
            if (isExit) return;
            // Decrements before testing: with seconds 2 the screen shows 2秒, the next tick shows
            // 1秒, and the one after reaches 0 and stops without posting again; a value already 0
            // drops to -1 and is clamped back to 0.
            if (--seconds <= 0) {
                // The VIP time ran out: ads come back.
                seconds = 0;
                AppConfig.loggedIn = false;
                vipIcon.setSelected(false);
                timeView.setVisibility(View.GONE);
                return;
            }
            startTimer();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.reward_activity;
    }

    public void onRewardClick(View v){
        // Checks the reward proxy's own switch first, so a switched-off format gives a toast
        // without showing the loader.
        if (AdManager.isRewardVideoEnable()){
            loader.show("广告加载中...");
        // Goes through startAdForce instead of the plain reward entry point; the listener below
        // handles every outcome.
        AdManager.rewardVideoAdForce(
                new AdInfo.Buildr(this)
                        .setListener(new OnAdvertisementListener() {
                            static {
                                ClassInitHelper.classes6Init0(4);
                            }

                            /**
                             * skip is true when the video earned its reward; only then is the
                             * VIP time requested from the server.
                             */
                            @Override
                            public void onCompleted(boolean skip) {
                                // onShow, onCompleted and onError each dismiss the loader, so
                                // whichever of them arrives closes it.
                                loader.dismiss();
                                if (skip) {
                                    es.dmoral.toasty.Toasty.success(RewardActivity.this, "恭喜您获取奖励").show();
                                    // A fresh requester is made for each earned reward.
                                    new RewardVipRequester(RewardActivity.this).request();
                                } else {
                                    es.dmoral.toasty.Toasty.error(RewardActivity.this, "请勿跳过广告，否则无法获得奖励").show();
                                }
                            }

                            @Override
                            public void onClick() {
                            }

                            @Override
                            public void onError(AdError2 adError2) {
                                loader.dismiss();
                                es.dmoral.toasty.Toasty.error(RewardActivity.this, "广告播放失败，请稍后重试").show();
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
    }else es.dmoral.toasty.Toasty.error(this,"该功能展示无法使用，请稍后重试").show();
    }


    /**
     * Builds a duration string and leaves out zero units: 90061 gives "1天1小时1分钟1秒", 3600 gives
     * "1小时", 0 or less gives "0秒".
     */
    private static String convertSeconds(int seconds) {
        if (seconds <= 0) return "0秒";
        StringBuilder value = new StringBuilder();
        int days = seconds / (24 * 3600);
        // Each unit takes the remainder of the next larger one: 3725 gives 0 days, 3725 / 3600 = 1
        // hour, 125 / 60 = 2 minutes and 5 seconds left, so 1小时2分钟5秒.
        int hours = (seconds % (24 * 3600)) / 3600;
        int minutes = (seconds % 3600) / 60;
        int rest = seconds % 60;
        if (days > 0) value.append(days).append("天");
        if (hours > 0) value.append(hours).append("小时");
        if (minutes > 0) value.append(minutes).append("分钟");
        if (rest > 0) value.append(rest).append("秒");
        return value.toString();
    }


    /**
     * onInitView made the first request; each later return to the screen refreshes the VIP state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstRequest) {
            isFirstRequest = false;
        } else {
            requestVIPInfo();
        }
    }

    @Override
    protected void onDestroy() {
        isExit = true;
        // Clears the pending tick and the loader so neither outlives the screen.
        ThreadUtils.removeCallbacks(timer);
        loader.dismiss();
        super.onDestroy();
    }
}
