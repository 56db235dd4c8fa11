/*
 * Registration screen taking a phone, a password and a six-digit SMS code. Requesting a code first
 * requires a valid phone and a passed slider captcha. prohibitClick then disables the code button,
 * shows the loader and sends the request to SendCodeCallback, which stores codeKey and starts the
 * Timer chain of CountdownTask, UpdateCountdownTask and ResetCodeButtonTask. Those helpers reach
 * into codeButton, loading, code_time, codeKey and countdownTimer, so these fields are
 * package-private. Registering sends phone, password, code and codeKey; success opens login with
 * the phone prefilled, and onDestroy cancels any running countdown.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hjmore.wuyu.R;
import com.welsalio.app.AppConstants;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.utlis.user.SliderVerificationUtils;
import com.welsalio.app.validator.RegexValidator;
import com.welsalio.app.view.custom.SwipeCaptchaView;
import com.welsalio.app.view.custom.config.AppConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

import java.util.Random;
import java.util.Timer;

public class UserRegisterActivity extends BaseApplication {
    /**
     * Slider failures allowed before the captcha dialog is closed and the counter starts over.
     */
    private static final int VERIFICATION_COUNT = 3;
    private ImageView background;
    private MaterialEditText phoneInput, passwordInput, codeInput, invitationInput;
    TextView codeButton;
    private UserNetWorkService api;
    LoadingPopupView loading;
    private Random random;
    private ImageView seeButton;
    /**
     * Seconds left on the code button. prohibitClick sets it, each UI tick decrements it, and
     * CountdownTask restores it when the countdown ends.
     */
    int code_time = 60;
    /**
     * Key returned with a successful code request and sent with registration; it stays null until
     * a request succeeds.
     */
    String codeKey;
    /**
     * The running code-button countdown, cancelled when the screen is destroyed.
     */
    Timer countdownTimer;
    /**
     * Slider failures since the last reset. It is cleared only on reaching VERIFICATION_COUNT, so
     * it carries across dialogs and a success does not clear it.
     */
    private int recordErrorCount = 0;

    private void click() {
        seeButton.setOnClickListener(v -> {
            if (!seeButton.isSelected()) {
                seeButton.setSelected(true);
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 显示密码
            } else {
                seeButton.setSelected(false);
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 隐藏密码
            }
        });

        codeButton.setOnClickListener(view -> {
            if (!phoneInput.validate())
                return;

            // 调用验证码工具类，参数是当前的Activity对象
            SliderVerificationUtils.showSlider(this, new SliderVerificationUtils.SliderVerificationListener() {
                @Override
                public void error(AlertDialog dialog, SwipeCaptchaView swipeCaptchaView) {
                    // The pre-increment counts this failure first: the third failure makes 3 ==
                    // VERIFICATION_COUNT and closes the dialog, while earlier failures keep it
                    // open.
                    if (++recordErrorCount == VERIFICATION_COUNT) {
                        dialog.dismiss();
                        Toasty.error(UserRegisterActivity.this, "错误次数过多，请重试").show();
                        recordErrorCount = 0;
                    }
                }

                @Override
                public void success(AlertDialog dialog, SwipeCaptchaView swipeCaptchaView) {
                    // One-second ticks counting down from 60.
                    prohibitClick(1, 60);
                    dialog.dismiss();
                }
            });
        });
        // Each check returns at the first invalid field, so later fields are not validated on this
        // click.
        findViewById(R.id.register_button).setOnClickListener(v -> {
            if (!phoneInput.validate())
                return;
            if (!passwordInput.validate()) {
                return;
            }
            if (!codeInput.validate()) {
                return;
            }
            loading.show();
            String phone = phoneInput.getText().toString();
            String password = passwordInput.getText().toString();
            String code = codeInput.getText().toString();
            // codeKey is whatever the last successful code request stored, or null if none
            // succeeded.
            api.register(phone, password, code, codeKey)
                    .enqueue(new ResultCallback<String>() {
                        @Override
                        public void error(String errorMsg) {
                            Toasty.error(UserRegisterActivity.this, errorMsg).show();
                            loading.dismiss();
                        }

                        @Override
                        public void success(String data) {
                            loading.dismiss();
                            Toasty.success(UserRegisterActivity.this, data).show();
                            Intent intent = new Intent(UserRegisterActivity.this, UserLoginActivity.class);
                            // Passes the phone so the login screen prefills it over the saved one.
                            intent.putExtra("phone", phone);
                            startActivity(intent);
                            finish();
                        }
                    });
        });
    }

    private String getImageUrl() {
        String[] urls = AppConstants.bannerImages;
        // Picks uniformly among AppConstants.bannerImages; an empty array makes nextInt throw
        // IllegalArgumentException.
        return urls[random.nextInt(urls.length)];
    }

    /**
     * 获取验证码
     *
     * @param timerTime     计时器时间间隔
     * @param countdownTime 倒计时时间
     */
    private void prohibitClick(int timerTime, int countdownTime) {
        // code_time is set before the request so the first tick counts down from countdownTime.
        // The button stays disabled until SendCodeCallback re-enables it on failure or the
        // countdown resets it.
        loading.show();
        codeButton.setEnabled(false);
        code_time = countdownTime;
        api.getMobileCode(phoneInput.getText().toString()).enqueue(new SendCodeCallback(this, countdownTime, timerTime));
    }

    private void init() {
        seeButton = findViewById(R.id.see_button);

        findViewById(R.id.exit).setOnClickListener(v -> finish());
        findViewById(R.id.login).setOnClickListener(v -> {
            startActivity(new Intent(this, UserLoginActivity.class));
            finish();
        });
        codeButton = findViewById(R.id.get_code_button);
        phoneInput = findViewById(R.id.phone_input);
        passwordInput = findViewById(R.id.password_input);
        codeInput = findViewById(R.id.code_input);
        invitationInput = findViewById(R.id.invitation_input);
        phoneInput.addValidator(new RegexValidator("手机号格式错误", "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$"));
        // Any eight to eighteen characters.
        passwordInput.addValidator(new RegexValidator("密码长度最少8位至18位", ".{8,18}"));
        // Requires six leading digits.
        codeInput.addValidator(new RegexValidator("验证码小于6位", "^[0-9]{6}"));
        // Each field validates when it loses focus, showing its error before submit.
        phoneInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                phoneInput.validate();
        });
        passwordInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                passwordInput.validate();
        });
        codeInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                codeInput.validate();
        });
        //驱动点击事件
        click();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        // Same simulator guard as the login screen: nothing below runs, so no button is wired.
        if (CheckUtils.isSimulator(this)) {
            return;
        }
        background = findViewById(R.id.background_image);
        if (!"".equals(AppConfig.registerBackground)) {
            Glide.with(this).load(AppConfig.registerBackground).into(background);
        }
        loading = new XPopup.Builder(context).asLoading("加载中...");
        api = UserServiceFactory.generate();
        // Backs getImageUrl's banner choice.
        random = new Random();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Null until a code request succeeds; cancelling stops further ticks from posting to a
        // destroyed screen.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 加载网络图片
     */
    private void loadImage(SwipeCaptchaView swipeCaptchaView) {
        // Disk and memory caching are disabled, so each load fetches the image again.
        Glide.with(this)
                .asBitmap()
                .load(getImageUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning true consumes the failure, so Glide leaves the target
                        // untouched and no captcha is built.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning true stops Glide from setting the bitmap itself, so the view
                        // gets it here and createCaptcha runs on the loaded image.
                        swipeCaptchaView.setImageBitmap(resource);
                        swipeCaptchaView.createCaptcha();
                        return true;
                    }
                })
                .into(swipeCaptchaView);
    }


}
