/*
 * Re-checks the signed-in user before a password change by sending phone and password as a login
 * request, gated by a slider captcha. The phone field is prefilled from the "phone" extra and must
 * match an eleven-digit mobile pattern before the slider opens. Only after the slider succeeds is
 * the login sent, and a successful login replaces this screen with UserUpdatePasswordActivity.
 */
package com.welsalio.app.view.activity.user.module;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.utlis.user.SliderVerificationUtils;
import com.welsalio.app.validator.RegexValidator;
import com.welsalio.app.view.custom.SwipeCaptchaView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

public class UserVerificationActivity extends BaseApplication {
    private MaterialEditText phoneInput;
    private MaterialEditText passwordInput;
    // 验证中
    private LoadingPopupView loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_verification_layout);
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        loading = new XPopup.Builder(BaseApplication.context).asLoading("验证中...");
        init();
    }

    private void init() {
        phoneInput = findViewById(R.id.phone_input);
        phoneInput.setText(getIntent().getStringExtra("phone"));
        // Same pattern as PHONE_VERIFICATION in UpdateUserActivity; 13812345678 passes.
        phoneInput.addValidator(new RegexValidator("手机号格式错误",
                "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$"));
        passwordInput = findViewById(R.id.password_input);
        // Only the phone is checked locally; an empty password still goes to the login request.
        findViewById(R.id.verification_button).setOnClickListener(v -> {
            if (!phoneInput.validate()) {
                return;
            }
            SliderVerificationUtils.showSlider(UserVerificationActivity.this, new SliderVerificationUtils.SliderVerificationListener() {
                @Override
                public void error(AlertDialog dialog, SwipeCaptchaView mSwipeCaptchaView) {
                    // A failed slide swaps in a new puzzle image and leaves the dialog open for
                    // another try.
                    SliderVerificationUtils.replaceImage(UserVerificationActivity.this, mSwipeCaptchaView);
                }

                @Override
                public void success(AlertDialog dialog, SwipeCaptchaView mSwipeCaptchaView) {
                    // The slider dialog closes before the loading popup shows.
                    dialog.dismiss();
                    loading.show();
                    // A successful login is taken as proof of the entered credentials; the
                    // returned User is not used here.
                    UserServiceFactory.generate().login(phoneInput.getText().toString(), passwordInput.getText().toString()).enqueue(new ResultCallback<User>() {
                        @Override
                        public void error(String data) {
                            loading.dismiss();
                            Toasty.error(UserVerificationActivity.this, data).show();
                        }

                        @Override
                        public void loginInvalid(String message, Context context, boolean show_toast) {
                            loading.dismiss();
                            // Clears the loading popup, then forwards with this activity as
                            // context and the incoming toast flag.
                            super.loginInvalid(message, UserVerificationActivity.this, show_toast);
                        }

                        @Override
                        public void success(User user) {
                            loading.dismiss();
                            // Finishing removes this screen from the back stack, so back from the
                            // password screen does not return here.
                            UserVerificationActivity.this.finish();
                            final Intent intent = new Intent(UserVerificationActivity.this, UserUpdatePasswordActivity.class);
                            intent.putExtra("phone", phoneInput.getText().toString());
                            UserVerificationActivity.this.startActivity(intent);
                            UserVerificationActivity.this.finish();
                        }
                    });
                }
            });
        });
    }
}
