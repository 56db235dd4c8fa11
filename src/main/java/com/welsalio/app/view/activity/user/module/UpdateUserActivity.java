/*
 * Lets the signed-in user edit nickname, QQ, WeChat, email and Alipay details and send them to the
 * user service. onCreate binds the fields and listeners, and each onResume refills the fields from
 * the shared AppConfig.user, closing the screen when no user is set. On submit, each non-empty
 * field is checked, an unchanged form is refused, and a successful request writes the values back
 * into AppConfig.user before the screen closes.
 */
package com.welsalio.app.view.activity.user.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.validator.RegexValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

public class UpdateUserActivity extends BaseApplication {

    private MaterialEditText nameInput;
    private MaterialEditText qqInput;
    private MaterialEditText wxInput;
    private MaterialEditText emailInput;
    private MaterialEditText zfbInput, zfbNameInput;
    private User user;
    /**
     * Five to eleven digits with no leading zero, from 12345 up to 12345678901.
     */
    private final static String QQ_VERIFICATION = "[1-9][0-9]{4,10}";
    /**
     * A letter then 5 to 19 letters, digits, dashes or underscores, so 6 to 20 characters; abc_12
     * has 6.
     */
    private final static String WX_VERIFICATION = "^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+$";
    /**
     * Eleven digits: 1, a second and third digit from the listed ranges, then eight more;
     * 13812345678 passes, 12012345678 fails at the second digit.
     */
    private final static String PHONE_VERIFICATION = "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$";
    private final static String EMAIL_VERIFICATION = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.(com|cn|net)$";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_user_layout);
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so saved values show on return; a null user means no login, so
        // the screen closes before any field is touched.
        user = AppConfig.user;
        if (user == null) {
            finish();
            return;
        }
        nameInput.setText(user.getUser_nick_name());
        qqInput.setText(user.getUser_qq());
        wxInput.setText(user.getUser_weixin());
        emailInput.setText(user.getUser_email());
        zfbInput.setText(user.getUser_alipay());
        zfbNameInput.setText(user.getAlipay_name());
    }

    private void init() {
        nameInput = findViewById(R.id.user_name_input);
        qqInput = findViewById(R.id.qq_input);
        qqInput.addValidator(new RegexValidator("QQ账号格式错误", QQ_VERIFICATION));

        wxInput = findViewById(R.id.wx_input);
        wxInput.addValidator(new RegexValidator("微信号格式错误", ""));

        emailInput = findViewById(R.id.email_input);
        emailInput.addValidator(new RegexValidator("邮箱格式出错", EMAIL_VERIFICATION));

        zfbInput = findViewById(R.id.zfb_input);
        zfbInput.addValidator(new RegexValidator("支付宝格式错误", ""));

        zfbNameInput = findViewById(R.id.zfb_name_input);

        click();
    }

    private void click() {
        // The current phone goes along as the "phone" extra, which the verification screen puts
        // into its phone field.
        findViewById(R.id.update_password_button).setOnClickListener(v -> {
            // The account is checked again (phone, password, slider) before the password change.
            startActivity(new Intent(this, UserVerificationActivity.class).putExtra("phone", user.getUser_phone()));
        });
        findViewById(R.id.update_button).setOnClickListener(v -> {
            final String nickName,qq,weixin,email,alipay,alipayName;
            nickName = nameInput.getText().toString();
            qq = qqInput.getText().toString();
            weixin = wxInput.getText().toString();
            email = emailInput.getText().toString();
            alipay = zfbInput.getText().toString();
            alipayName = zfbNameInput.getText().toString();
            // Each check runs only for a non-empty field, so a field may be cleared and submitted
            // empty.
            if (!"".equals(qq)) {
                if (!qqInput.validate()) {
                    return;
                }
            }
            if (!"".equals(weixin)) {
                // WeChat may be a phone number or a WeChat-style id; when neither matches,
                // validate() is called on the field and the submit stops whatever it returns.
                if (!weixin.matches(PHONE_VERIFICATION) && !weixin.matches(WX_VERIFICATION)) {
                    wxInput.validate();
                    return;
                }
            }
            if (!"".equals(email)) {
                if (!emailInput.validate()) {
                    return;
                }
            }
            if (!"".equals(alipay)) {
                // The Alipay account is accepted as a phone number or an email address, with the
                // same stop as for WeChat.
                if (!alipay.matches(PHONE_VERIFICATION) && !alipay.matches(EMAIL_VERIFICATION)) {
                    zfbInput.validate();
                    return;
                }
            }
            // A null stored value never equals the entered text, so that field counts as changed.
            if (nickName.equals(user.getUser_nick_name()) && qq.equals(user.getUser_qq()) && weixin.equals(user.getUser_weixin()) && email.equals(user.getUser_email()) && alipay.equals(user.getUser_alipay()) && alipayName.equals(user.getAlipay_name())) {
                Toasty.warning(this, "您的信息未发生改变，无法提交").show();
                return;
            }
            // Argument order is name, email, qq, weixin, alipay, alipayName, unlike the field
            // order above.
            UserServiceFactory.generate().infoUpdate(nickName, email, qq, weixin, alipay, alipayName).enqueue(new ResultCallback<String>() {
                @Override
                public void error(String data) {
                    Toasty.error(UpdateUserActivity.this, data).show();
                }

                @Override
                public void loginInvalid(String message, Context context, boolean show_toast) {
                    // Passes this activity as context and forces the toast on, whatever flag
                    // arrives.
                    super.loginInvalid(message, UpdateUserActivity.this, true);
                }

                @Override
                public void success(String msg) {
                    // Updates the shared user in place, so screens reading AppConfig.user on
                    // resume, such as UserHomePageActivity, show the values without a new fetch.
                    User user = AppConfig.user;
                    user.setUser_nick_name(nickName);
                    user.setUser_qq(qq);
                    user.setUser_weixin(weixin);
                    user.setUser_email(email);
                    user.setUser_alipay(alipay);
                    user.setAlipay_name(alipayName);
                    Toasty.success(UpdateUserActivity.this, msg).show();
                    UpdateUserActivity.this.finish();
                }
            });
        });
    }
}
