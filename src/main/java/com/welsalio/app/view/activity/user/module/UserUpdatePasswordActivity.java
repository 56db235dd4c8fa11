/*
 * Changes the signed-in user's password and then logs them out. The update button sends the old
 * password and both new entries to the user service as typed, while a loading popup shows until a
 * callback runs. On success the stored token is emptied, premium and AppConfig.user are reset and
 * the screen closes, so the user must sign in again with the new password. Three eye buttons
 * switch their own field between hidden and visible text, and the retrieve button hands off to
 * UserRetrieveActivity.
 */
package com.welsalio.app.view.activity.user.module;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.view.activity.user.module.other_function.UserRetrieveActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

public class UserUpdatePasswordActivity extends BaseApplication {

    private MaterialEditText oldPwdInput;
    private MaterialEditText newPwdInput;
    private MaterialEditText newPwd2Input;
    private ImageView newSeeButton, oldSeeButton, new2SeeButton;

    /**
     * Built once in onCreate and reused for every submit; shown before each request and dismissed
     * in both the error and success callbacks.
     */
    private LoadingPopupView loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_update_password_layout);
        oldSeeButton = findViewById(R.id.old_see_button);
        newSeeButton = findViewById(R.id.new_see_button);
        new2SeeButton = findViewById(R.id.new_pwd2_see_button);
        findViewById(R.id.exit).setOnClickListener(v -> finish());

        // Finishing here means back from the retrieve screen skips this one.
        findViewById(R.id.retrieve_button).setOnClickListener(v -> {
            startActivity(new Intent(this, UserRetrieveActivity.class));
            finish();
        });

        loading = new XPopup.Builder(BaseApplication.context).asLoading("验证中...");
        init();
    }

    private void init() {
        oldPwdInput = findViewById(R.id.old_pwd);
        newPwdInput = findViewById(R.id.new_pwd);
        newPwd2Input = findViewById(R.id.new_pwd2);
        // No local checks run; whether the two new entries match is left to the server, whose
        // message reaches the user through the warning toast.
        findViewById(R.id.update_button).setOnClickListener(v -> {
            final String oldPwd, newPwd, newPwd2;
            oldPwd = oldPwdInput.getText().toString();
            newPwd = newPwdInput.getText().toString();
            newPwd2 = newPwd2Input.getText().toString();
            loading.show();
            UserServiceFactory.generate().pwdUpdate(oldPwd, newPwd, newPwd2).enqueue(new ResultCallback<String>() {
                @Override
                public void error(String data) {
                    Toasty.warning(UserUpdatePasswordActivity.this, data).show();
                    loading.dismiss();
                }

                @Override
                public void success(String msg) {
                    Toasty.success(UserUpdatePasswordActivity.this, msg).show();
                    SharedPreferences sharedPreferences = UserUpdatePasswordActivity.this.getSharedPreferences("ll_user_setting", MODE_PRIVATE);
                    // Same logout steps as on the home page: commit() stores the empty token
                    // synchronously before finish.
                    sharedPreferences.edit().putString("user_token", "").commit();
                    AppConfig.premium = false;
                    AppConfig.user = null;
                    UserUpdatePasswordActivity.this.finish();
                    loading.dismiss();
                }
            });
        });

        // The selected state means the text is visible. Showing it sets class text with the
        // visible-password variation, and hiding it restores class text with the password variation.
        oldSeeButton.setOnClickListener(v -> {
            if (!oldSeeButton.isSelected()) {
                oldSeeButton.setSelected(true);
                oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                oldSeeButton.setSelected(false);
                oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        // Same toggle as for the old password, keyed to this button's own selected state, so the
        // three fields switch independently.
        newSeeButton.setOnClickListener(v -> {
            if (!newSeeButton.isSelected()) {
                newSeeButton.setSelected(true);
                newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                newSeeButton.setSelected(false);
                newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        new2SeeButton.setOnClickListener(v -> {
            if (!new2SeeButton.isSelected()) {
                new2SeeButton.setSelected(true);
                newPwd2Input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                new2SeeButton.setSelected(false);
                newPwd2Input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
    }
}
