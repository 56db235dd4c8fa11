/*
 * Password-reset screen: the user enters a phone number, a new password and an SMS code, passes a
 * slider captcha to request that code, and submits all three together with the key the server
 * returned for it. A successful code request starts a java.util.Timer countdown whose ticks run on
 * a timer thread and post label updates through runOnUiThread, with the activity field code_time
 * as the counter both sides read. SendCodeCallback, CountdownTask, ResetCodeButtonTask and
 * UpdateCountdownTask each reach the activity through the object before them in that chain. A
 * successful reset clears the stored token and the static user state, then closes the screen.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.utlis.user.SliderVerificationUtils;
import com.welsalio.app.validator.RegexValidator;
import com.welsalio.app.view.custom.SwipeCaptchaView;
import com.welsalio.app.view.custom.config.ViewConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

import java.util.Random;
import com.welsalio.app.api.pojo.obj.Verification;
import java.util.Timer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.TimerTask;
import android.graphics.Color;

public class UserRetrieveActivity extends BaseApplication {
    private ImageView background;
    private Random random;
    /**
     * Number of slider failures after which the captcha dialog is closed.
     */
    private static final int VERIFICATION_COUNT =3;
    /**
     * Counts slider failures across attempts and goes back to 0 only when the limit is reached.
     */
    private int recordErrorCount=0;
    private UserNetWorkService api;
    private MaterialEditText codeInput;
    private ImageView seeButton;
    LoadingPopupView loading;
    private MaterialEditText passwordInput;
    private MaterialEditText phoneInput;
    TextView codeButton;
    /**
     * Seconds left on the resend countdown; prohibitClick sets it to the starting value before
     * each request.
     */
    int code_time=60;
    /**
     * Filled from the server reply by SendCodeCallback and sent with the reset request.
     */
    String codeKey;
    /**
     * Kept on the activity so onDestroy can cancel a countdown that is still running.
     */
    private Timer countdownTimer;
    private MaterialEditText invitationInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断模拟器
        setContentView(R.layout.retrieve_layout);
        // On a simulator onCreate stops after setting the layout, so no views are bound, no
        // listeners are set and loading and api stay null.
        if (CheckUtils.isSimulator(this)) return;
        background =findViewById(R.id.background_image);

        if (!"".equals(ViewConfig.backgroundUrl)){
            Glide.with(this).load(ViewConfig.backgroundUrl).into(background);
        }
        loading = new XPopup.Builder(BaseApplication.context).asLoading("加载中...");
        api=UserServiceFactory.generate();
        random=new Random();

        init();

    }

    private void init(){
        seeButton=findViewById(R.id.see_button);

        findViewById(R.id.exit).setOnClickListener(v->finish());

        codeButton=findViewById(R.id.get_code_button);

        phoneInput=findViewById(R.id.phone_input);
        passwordInput=findViewById(R.id.password_input);
        codeInput=findViewById(R.id.code_input);
        invitationInput=findViewById(R.id.invitation_input);

        // Eleven digits whose first three must match one of the listed prefixes; 13812345678
        // passes, 12012345678 fails because 12 is not listed.
        phoneInput.addValidator(new RegexValidator("手机号格式错误","^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$"));
        // Any characters, 8 to 18 of them, unlike the letters-and-digits rule on the registration
        // form.
        passwordInput.addValidator(new RegexValidator("密码长度最少8位至18位",".{8,18}"));
        codeInput.addValidator(new RegexValidator("验证码小于6位","^[0-9]{6}"));

        phoneInput.setOnFocusChangeListener((view,b)->{if (!b){
            phoneInput.validate();
        }});
        passwordInput.setOnFocusChangeListener((view,b)->{if (!b){
            passwordInput.validate();
        }});
        codeInput.setOnFocusChangeListener((view,b)->{if (!b){
            codeInput.validate();
        }});
        click();
    }

    private void click(){
        // The selected state tracks visibility; both input types keep TYPE_CLASS_TEXT so the field
        // stays a text field.
        seeButton.setOnClickListener(v->{if (!seeButton.isSelected()){
            seeButton.setSelected(true);
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        }else {
            seeButton.setSelected(false);
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        }});

        codeButton.setOnClickListener(v->{
            // The phone number is checked before the captcha because the code request sends it.
            if (!phoneInput.validate()) return;
            com.welsalio.app.utlis.user.SliderVerificationUtils.showSlider(this, new SliderVerificationUtils.SliderVerificationListener() {
                @Override
                public void error(AlertDialog aDialog, SwipeCaptchaView swipeCaptchaView) {
                    //若错误3次则关闭该验证
                    if (++recordErrorCount==VERIFICATION_COUNT){
                        aDialog.dismiss();
                        Toasty.error(UserRetrieveActivity.this,"错误次数过多，请重试").show();
                        // Resetting after the dialog closes gives the next attempt another three
                        // tries.
                        recordErrorCount=0;
                    }
                }
                @Override
                public void success(AlertDialog aDialog, SwipeCaptchaView swipeCaptchaView) {
                    // Requests the code with 1-second ticks counting down from 60.
                    prohibitClick(1,60);
                    aDialog.dismiss();
                }
            });

        });

        findViewById(R.id.retrieve_button).setOnClickListener(v->{
            // The || chain stops at the first invalid field, so later fields are not validated and
            // show no error.
            if (!phoneInput.validate()||!passwordInput.validate()||!codeInput.validate()) return;
            loading.show();
            String phone=phoneInput.getText().toString();
            String password=passwordInput.getText().toString();
            String code=codeInput.getText().toString();
            api.retrievePwd(phone,password,code,codeKey).enqueue(new ResultCallback<String>() {
                @Override
                public void error(String msg) {
                    Toasty.error(UserRetrieveActivity.this,msg).show();
                    loading.dismiss();
                }

                @Override
                public void success(String data) {
                    loading.dismiss();
                    Toasty.success(UserRetrieveActivity.this,data).show();
                    // Clears the stored token to an empty string and resets the static premium and
                    // user fields.
                    getSharedPreferences("ll_user_setting", 0).edit().putString("user_token","").commit();
                    AppConfig.premium=false;
                    AppConfig.user=null;
                    finish();
                }
            });

        });


    }

    // type: countdown tick in seconds; r_time: seconds the countdown starts from
    private void prohibitClick(int type,int r_time){
        // The button stays disabled until the request fails or the countdown finishes.
        loading.show();
        codeButton.setEnabled(false);
        String phone=phoneInput.getText().toString();
        code_time=r_time;
        // SendCodeCallback takes (activity, reset, interval), so r_time becomes the reset value
        // and type the tick length: 60 and 1 here.
        api.getRetrievePwdCode(phone).enqueue(new SendCodeCallback(this,r_time,type));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from posting updates to an activity that is being destroyed.
        if (countdownTimer!=null) countdownTimer.cancel();
        super.onDestroy();
    }

    class SendCodeCallback implements Callback<Verification>{
         final UserRetrieveActivity activity;
         final int resetSeconds,intervalSeconds;

        SendCodeCallback(UserRetrieveActivity activity, int reset, int interval) {
            this.activity = activity;
            resetSeconds = reset;
            intervalSeconds = interval;
        }

        /**
         * A network failure re-enables the button so the user can request again.
         */
        @Override public void onFailure(Call<Verification> call, Throwable t) {
             Toasty.error(activity,"服务器异常").show();
             activity.codeButton.setEnabled(true);
             activity.loading.dismiss();
         }

         @Override public void onResponse(Call<Verification> call, Response<Verification> response) {
             Verification result=response.body();
             activity.loading.dismiss();
             // Retrofit gives a null body for an unsuccessful HTTP response or an empty one; the
             // button is re-enabled in that case too.
             if (result==null) {
                 activity.codeButton.setEnabled(true);
                 Toasty.error(activity,"服务器异常").show();
                 return;
             }

             int code=result.code;
             // Server codes 200 and 1 are both treated as success; any other code shows the
             // server's message.
             if (code!=200&&code!=1){
                 Toasty.error(activity,result.msg).show();
                 activity.codeButton.setEnabled(true);
                 return;
             }

             activity.codeKey=result.data.key;
             Toasty.success(activity,result.msg).show();
             Timer timer=new Timer();
             activity.countdownTimer=timer;


             // The first tick runs at once (delay 0), then every intervalSeconds * 1000 ms, which
             // is 1000 ms here.
             timer.schedule(new CountdownTask(this, timer), 0L, intervalSeconds * 1000);

         }
     }

    class CountdownTask extends TimerTask {
           final SendCodeCallback callback;
                 final Timer timer;

            CountdownTask(SendCodeCallback sendCodeCallback, Timer countdownTimer) {
                callback = sendCodeCallback;
                timer = countdownTimer;
            }

            @Override public void run() {
                // Trace from 60: each earlier tick posts a decrement, so the label shows 59 down
                // to 1; the tick that sees 1 resets the counter to 60, cancels the timer and
                // restores the button, assuming each UI update runs before the next tick.
                if (callback.activity.code_time<=1){
                   callback.activity.code_time=callback.resetSeconds;
                   timer.cancel();
                   callback.activity.runOnUiThread(new ResetCodeButtonTask(this));
                    return;
                }
                // The decrement happens in the posted runnable on the UI thread, not on this timer
                // thread.
                callback.activity.runOnUiThread(new UpdateCountdownTask(this));

            }
        }

    class ResetCodeButtonTask implements Runnable {
           final CountdownTask countdownTask;

            ResetCodeButtonTask(CountdownTask task) {
                countdownTask = task;
            }

            @Override public void run() {
                countdownTask.callback.activity.codeButton.setEnabled(true);
                // Restores the original label and colour once the countdown ends.
                countdownTask.callback.activity.codeButton.setText("获取验证码");
                countdownTask.callback.activity.codeButton.setTextColor(Color.parseColor("#03A9F4"));
            }
        }

    class UpdateCountdownTask implements Runnable {
           final CountdownTask countdownTask;

            UpdateCountdownTask(CountdownTask task) {
                countdownTask = task;
            }

            @Override public void run() {
                // Pre-decrement before display: a counter of 60 shows 59 on the first tick.
                countdownTask.callback.activity.codeButton.setText((--countdownTask.callback.activity.code_time) + "秒重新获取");
                countdownTask.callback.activity.codeButton.setTextColor(Color.parseColor("#000000"));
            }
        }
}
