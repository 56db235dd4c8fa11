/*
 * Screen where the user types a title and submits it as a feedback request. The submit button
 * checks the text, and checkAd uses a stored counter and the backstage ad config to decide whether
 * a reward video must be watched first. submit then sends the text through the network service and
 * reports the result with a toast. isBack and the loading popup carry state between these steps.
 */
package com.welsalio.app.view.activity.video;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import es.dmoral.toasty.Toasty;

public class RequestVideoActivity extends GlobalBaseActivity {
    private EditText input;
    private TextView submitButton;
    private NetWorkService api;
    /**
     * True while a reward video is pending, and onKeyDown then swallows back and home presses.
     */
    private boolean isBack=false;
    private LoadingPopupView loading;

    private void checkAd() {
        loading.show();

        // Counts free submissions since the last completed reward video, starting at 1 when
        // nothing is stored.
        int n = SharedPrefUtils.getInt( "request_video_size", 1, this);
        BackstageConfig.Ad ad = AppConfig.backstageConfig.ad;

        // Submission is free when there is no ad config, the counter is below daily_frequency, or
        // feedback_request is not 1. For example, with daily_frequency 3 and feedback_request 1,
        // the counter goes from 1 to 2, then from 2 to 3, and the third try reaches the ad.
        if (ad==null||(n < ad.daily_frequency || ad.feedback_request != 1)) {
            SharedPrefUtils.putInt( "request_video_size", n + 1, this);
            submit();
        } else if (!AdManager.isRewardVideoEnable()) {
            submit();
        } else {
            isBack=true;
            AdManager.rewardVideoAd(new AdInfo.Buildr(this)
                    .setListener(new OnAdvertisementListener() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onClick() {
                        }

                        @Override
                        public void onCompleted(boolean isCompleted) {
                            loading.dismiss();
                            isBack=false;
                            // Only a completed video resets the counter to 1, and the text is
                            // submitted either way.
                            if (isCompleted) {
                                SharedPrefUtils.putInt( "request_video_size", 1, RequestVideoActivity.this);
                            }
                            submit();

                        }

                        @Override
                        public void onError(AdError2 error) {
                            // An ad error also sends the text, and submit dismisses the loading
                            // popup.
                            isBack=false;
                            submit();
                        }

                        @Override
                        public void onSuccess() {
                        }
                    })
                    .build());
        }
    }

    private void initView() {
        input = findViewById(R.id.input);
        submitButton = findViewById(R.id.submit_button);

        submitButton.setOnClickListener(v -> {
            // Only an exactly empty string is refused, so input of spaces alone passes.
            if (!"".equals(input.getText().toString())) {
                checkAd();
            } else {
                Toast.makeText(this, "请填写片名再提交", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dismisses the loading popup before sending. On success the input is cleared so the same
     * title is not resent by accident.
     */
    private void submit() {

        loading.dismiss();
        api.submitOpinionFeedback(23, input.getText().toString()).enqueue(
                new ResultCallback<String>() {
                    @Override
                    public void error(String s) {

                        Toasty.error(RequestVideoActivity.this, "本次反馈失败，请等待一段时间后再进行反馈").show();
                        loading.dismiss();

                    }

                    @Override
                    public void success(String s) {

                        Toasty.success(RequestVideoActivity.this, s).show();
                        input.setText("");
                        loading.dismiss();
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.request_video_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> {
            finish();
        });
        // api and loading are created before initView wires the button, since its click path uses
        // both.
        api = NetWorkServiceFactory.generate();
        loading = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading("提交中.....");
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && isBack) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
