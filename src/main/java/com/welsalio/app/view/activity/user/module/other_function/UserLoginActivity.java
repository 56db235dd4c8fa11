/*
 * Phone-and-password login screen. When CheckUtils.isSimulator reports a simulator, onCreate stops
 * after setting the layout, leaving every button without a listener. Otherwise it loads an
 * optional background and builds the loading popup and API service; init then prefills the phone
 * field and click wires the buttons. A successful login stores the phone and returned token in the
 * ll_user_setting preferences, publishes the user on com.welsalio.app.AppConfig.user and closes
 * the screen.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.validator.RegexValidator;
import com.welsalio.app.view.custom.config.AppConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

public class UserLoginActivity extends BaseApplication {
    private MaterialEditText phoneInput, passwordInput;
    private ImageView background;
    private UserNetWorkService api;
    private LoadingPopupView loading;
    private ImageView seeButton;

    private void click() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        findViewById(R.id.register).setOnClickListener(v -> {
            startActivity(new Intent(this, UserRegisterActivity.class));
            // finish removes this screen, so backing out of registration does not return here.
            finish();
        });
        findViewById(R.id.login_button).setOnClickListener(v -> {
            // Only the phone field is validated; the password goes to the server as typed, empty
            // included.
            if (!phoneInput.validate())
                return;
            String phone = phoneInput.getText().toString();
            String password = passwordInput.getText().toString();
            loading.show();
            api.login(phone, password).enqueue(new ResultCallback<User>() {
                @Override
                public void error(String errorMsg) {
                    loading.dismiss();
                    Toasty.error(UserLoginActivity.this, errorMsg).show();
                }

                @Override
                public void success(User data) {
                    loading.dismiss();
                    // A null user dismisses the popup but leaves the screen open with no message.
                    if (data != null) {
                        // commit writes synchronously, so both values are stored before finish
                        // runs.
                        getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE).edit().putString("user_login_phone", phone).commit();
                        getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE).edit().putString("user_token", data.getToken()).commit();
                        com.welsalio.app.AppConfig.user = data;
                        finish();
                    }
                }
            });
        });
        seeButton.setOnClickListener(v -> {
            // The button's selected state tracks whether the password is currently shown.
            if (!seeButton.isSelected()) {
                seeButton.setSelected(true);
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 显示密码
            } else {
                seeButton.setSelected(false);
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 隐藏密码
            }
        });
    }

    private void init() {
        phoneInput = findViewById(R.id.phone_input);
        passwordInput = findViewById(R.id.password_input);
        // Accepts eleven digits starting with one of the listed prefixes: 13812345678 passes,
        // while 12812345678 fails.
        phoneInput.addValidator(new RegexValidator("手机号格式有误", "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$"));
        // The last saved phone fills the field first. A non-empty phone extra, such as the one the
        // registration screen sends after signing up, then overrides it.
        String phone = sp.getString("user_login_phone", "");
        phoneInput.setText(phone);
        String intentPhone = getIntent().getStringExtra("phone");
        if (intentPhone != null && !"".equals(intentPhone)) {
            phoneInput.setText(intentPhone);
        }
        click();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        if (CheckUtils.isSimulator(this)) {
            return;
        }
        findViewById(R.id.retrieve_button).setOnClickListener(v -> startActivity(new Intent(this, UserRetrieveActivity.class)));
        background = findViewById(R.id.background_image);
        // An empty loginBackground skips loading and leaves the ImageView as inflated.
        if (!"".equals(AppConfig.loginBackground)) {
            Glide.with(this).load(AppConfig.loginBackground).into(background);
        }
        seeButton = findViewById(R.id.see_button);
        // Built before init so the login handler can show it.
        loading = new XPopup.Builder(context).asLoading("登录中...");
        api = UserServiceFactory.generate();
        init();
    }
}
