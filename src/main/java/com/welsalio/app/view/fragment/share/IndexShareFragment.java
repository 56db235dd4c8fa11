/*
 * Shows the user's VIP status with a live countdown and lets them watch a reward video ad to earn
 * more time. Each resume queries the server with the device id, a timestamp and a token hashed
 * from that timestamp. A VIP reply stores the remaining seconds and starts a runnable that redraws
 * once a second until zero, then clears the VIP state. A fully played ad is reported to the
 * server, and the VIP query then runs again whatever the outcome. The isRequest flag allows only
 * one query in flight, and isExit stops pending ticks after destruction.
 */
package com.welsalio.app.view.fragment.share;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.VIP;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.activity.user.module.share.ShareAppActivity;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.utils.BaseLoader;
import com.welsalio.global.utils.HashUtils;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页的分享界面
 */
public class IndexShareFragment extends GlobalBaseFragment {


    /**
     * The icon's selected state follows VIP status, and the time row is visible only while the
     * user is VIP.
     */
    private ImageView vipIcon;
    private TextView timeView;
    private TextView ruleContentView;

    private BaseLoader loader;
    private UserNetWorkService api;
    /**
     * True when no VIP query is running; cleared before enqueue and restored in both callbacks, so
     * a resume during an ad-triggered query sends no duplicate request.
     */
    private boolean isRequest = true;
    /**
     * Remaining VIP time in seconds, set from res.vip_time and lowered by one on each tick.
     */
    private int seconds;
    /**
     * Set in onDestroy so a tick that is already queued returns without touching the views.
     */
    private boolean isExit = false;
    /**
     * Each tick shows the current value, decrements it and schedules itself 1s later; with seconds
     * = 2 the row shows 2, then 2, then 1, and is hidden on the third tick.
     */
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (isExit) return;
            // At zero the chain ends without rescheduling, and the global loggedIn flag drops to
            // false.
            if (seconds <= 0) {
                AppConfig.loggedIn = false;
                vipIcon.setSelected(false);
                findViewById(R.id.time_view).setVisibility(View.GONE);
                return;
            }
            timeView.setText(convertSeconds(seconds--));
            startTimer();
        }
    };

    /**
     * Splits the total into units and appends only the non-zero ones, e.g. 90061 gives 1 day
     * (86400), 1 hour (3600), 1 minute and 1 second, while 3600 gives only the hour part.
     */
    private static String convertSeconds(int totalSeconds) {
        StringBuilder value = new StringBuilder();
        if (totalSeconds < 0) return "0秒";
        int days = totalSeconds / (24 * 3600); // 计算天数
        int hours = (totalSeconds % (24 * 3600)) / 3600; // 计算小时数
        int minutes = (totalSeconds % 3600) / 60; // 计算分钟数
        int seconds = totalSeconds % 60; // 计算剩余秒数

        if (days > 0) value.append(days).append("天");
        if (hours > 0) value.append(hours).append("小时");
        if (minutes > 0) value.append(minutes).append("分钟");
        // The length check makes an input of 0 still yield a seconds value instead of an empty
        // string.
        if (seconds > 0 || value.length() == 0) value.append(seconds).append("秒");
        return value.toString();
    }

    private void requestVIPInfo() {
        // Removing any pending tick first keeps a single countdown chain, since a VIP reply starts
        // a new one.
        ThreadUtils.removeCallbacks(timer);
        if (isRequest) {
            isRequest = false;
            // The same timestamp is sent raw and through getTimestampMD5, so both values must come
            // from this one reading.
            long time = System.currentTimeMillis();
            String vToken = HashUtils.getTimestampMD5(time);
            api.queryAd(DeviceDataUtils.getDeviceId(getContext()), time, vToken).enqueue(new ResultCallback<VIP>() {
                @Override
                public void error(String message) {
                    // A failed query is treated as non-VIP, and the flag is reset so a later
                    // resume can retry.
                    isRequest = true;
                    findViewById(R.id.time_view).setVisibility(View.GONE);
                    vipIcon.setSelected(false);
                    ThreadUtils.removeCallbacks(timer);
                }

                @Override
                public void success(VIP res) {
                    isRequest = true;
                    // A null body or any is_vip value other than 1 counts as not VIP.
                    if (res != null && res.is_vip == 1) {
                        AppConfig.loggedIn = true;
                        vipIcon.setSelected(true);
                        findViewById(R.id.time_view).setVisibility(View.VISIBLE);
                        seconds = res.vip_time;
                        timeView.setText(convertSeconds(seconds));
                        startTimer();
                    } else {
                        AppConfig.loggedIn = false;
                        findViewById(R.id.time_view).setVisibility(View.GONE);
                        vipIcon.setSelected(false);
                        ThreadUtils.removeCallbacks(timer);
                    }
                }
            });
        }
    }

    /**
     * Schedules exactly one tick; the runnable calls this again to continue.
     */
    private void startTimer() {
        ThreadUtils.postDelayed(timer, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_share_fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isExit = true;
        ThreadUtils.removeCallbacks(timer);
    }

    @Override
    public void onInitView() {
        findViewById(R.id.invite_friends_button).setOnClickListener(view -> startActivity(new Intent(getContext(), ShareAppActivity.class)));
        vipIcon = findViewById(R.id.vip_icon);
        timeView = findViewById(R.id.vip_time);
        ruleContentView = findViewById(R.id.rule_content);

        BackstageConfig config = AppConfig.backstageConfig;
        // The layout's own rule text stays unless the backend config holds non-empty help text.
        if (config != null && config.other != null && !StringUtils.isEmpty(config.other.active_page_help)) {
            ruleContentView.setText(AppConfig.backstageConfig.other.active_page_help);
        }
        loader = new BaseLoader(getContext());
        api = RetrofitClientFactory.create(UserNetWorkService.class);


        findViewById(R.id.play_ad_button).setOnClickListener(v -> {
            if (AdManager.isRewardVideoEnable()) {
                // The loader stays up until the ad shows or fails.
                loader.show("广告加载中...");
                AdInfo ad = new AdInfo.Buildr(getContext()).setListener(new OnAdvertisementListener() {

                    @Override
                    public void onCompleted(boolean isPlayCompleted) {

                        // Only a full playback earns the reward; a skipped ad only shows an error
                        // toast.
                        if (isPlayCompleted) {
                            Toasty.success(getContext(), "恭喜您获取奖励").show();
                            // The computeAd result is not inspected; success and failure both
                            // re-query VIP so the countdown shows any added time.
                            api.computeAd(DeviceDataUtils.getDeviceId(getContext())).enqueue(new Callback<Result<Object>>() {
                                private void requestVip() {
                                    requestVIPInfo();
                                }

                                @Override
                                public void onFailure(Call<Result<Object>> call, Throwable t) {
                                    requestVip();
                                }

                                @Override
                                public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                                    requestVip();
                                }
                            });
                        } else {
                            Toasty.error(getContext(), "请勿跳过广告，否则无法获得奖励").show();
                        }
                    }

                    @Override
                    public void onError(AdError2 error) {
                        Toasty.error(getContext(), "广告播放失败，请稍后重试").show();
                        loader.dismiss();
                    }

                    @Override
                    public void onShow() {

                        loader.dismiss();
                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onSuccess() {

                    }
                }).build();
                AdManager.rewardVideoAdForce(ad);
            } else {
                Toasty.error(getContext(), "该功能展示无法使用，请稍后重试").show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        requestVIPInfo();
    }
}
