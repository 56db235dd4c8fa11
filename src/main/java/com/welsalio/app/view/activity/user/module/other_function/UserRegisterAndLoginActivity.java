/*
 * Screen that switches one form between a login mode and a register mode, checking email, password
 * and a six-digit code with regex validators attached to the input fields. The two tab views share
 * the record field, which holds the selected tab, and isRegister, which the focus listeners and
 * the submit handler both read to choose their behaviour. In login mode the submit handler sends
 * email and password through the user service; on success it stores a logged-in flag in shared
 * preferences and closes the screen. In register mode it validates all three fields and collects
 * them into a parameter map.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.validator.RegexValidator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rengwuxian.materialedittext.MaterialEditText;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class UserRegisterAndLoginActivity extends BaseApplication {
    private static final String EMAIL_VERIFICATION="^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.(com|cn|net)$";
    /**
     * Letters and digits only, 8 to 18 of them; abcd1234 passes, while a symbol such as ! is
     * outside the character class.
     */
    private static final String PASSWORD_VERIFICATION="^[a-zA-Z0-9]{8,18}";
    private static final String CODE_VERIFICATION="^[0-9]{6}";
    private TextView login;
    private TextView register;
    private TextView record;
    private MaterialEditText emailInput;
    private MaterialEditText passwordInput;
    private MaterialEditText codeInput;

    private LinearLayout codeLayout;

    /**
     * Defaults to false, so the form starts in login mode, matching record being set to the login
     * tab.
     */
    private boolean isRegister;
    private Button getCode;
    private static int code_time=60;
    private Button submit;
    private UserNetWorkService api;
    /**
     * Sent as the key entry of the register parameters next to the typed code.
     */
    private String codeKey;
    private LoadingPopupView loading;
    /**
     * Text colour of the tab that is not selected; the selected tab uses white on the button
     * drawable.
     */
    private static final int UN_SELECT_COLOR = Color.parseColor("#e2780e");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_and_login_layout);
        // Built once and reused; each handler sets its own title before calling show.
        loading = new XPopup.Builder(BaseApplication.context).asLoading("正在获取下载地址");
        findViewById(R.id.exit).setOnClickListener(v->finish());
        init();

    }

    private void init(){
          api=UserServiceFactory.generate();
          login=findViewById(R.id.login_button);
          register=findViewById(R.id.register_button);

          // Starting on the login tab makes a first tap on login return early, while a tap on
          // register performs the switch.
          record=login;

          submit=findViewById(R.id.submit_button);

          getCode=findViewById(R.id.get_code_button);

          codeLayout=findViewById(R.id.code_layout);

          emailInput=findViewById(R.id.phone_input);
          // Email is validated on focus loss only in register mode, so login mode shows no format
          // errors while typing.
          emailInput.setOnFocusChangeListener(
                  new View.OnFocusChangeListener() {
                      @Override
                      public void onFocusChange(View view, boolean b) {
                            if (!b&&isRegister){
                                  emailInput.validate();
                            }
                      }
                  }
             );

          passwordInput=findViewById(R.id.password_input);
          passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
              @Override
              public void onFocusChange(View view, boolean b) {
                  if (!b&&isRegister){
                      passwordInput.validate();
                  }
              }
          });

          codeInput =findViewById(R.id.code_input);
          // The code field validates on focus loss in both modes; in login mode its row is hidden,
          // so focus rarely reaches it.
          codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
              @Override
              public void onFocusChange(View view, boolean b) {
                  if (!b){
                      codeInput.validate();
                  }
              }
          });

          emailInput.addValidator(new RegexValidator("邮箱格式错误", EMAIL_VERIFICATION));
          passwordInput.addValidator(new RegexValidator("密码长度至少有8位", PASSWORD_VERIFICATION));
          codeInput.addValidator(new RegexValidator("验证码错误", CODE_VERIFICATION));


        record=login;

        click();

    }

    private void click(){
          login.setOnClickListener(v->{
             // Tapping the tab that is already selected does nothing, so styles and fields are not
             // reset again.
             if (record==login) return;
             record=login;

              register.setBackground(null);
              register.setTextColor(UN_SELECT_COLOR);

              login.setBackground(getDrawable(R.drawable.user_register_login_button_backgrund));
              login.setTextColor(Color.WHITE);

              submit.setText("登录");

              // Hiding the code row leaves only email and password for login.
              codeLayout.setVisibility(View.GONE);

              isRegister=false;
          });

          register.setOnClickListener(v->{
              if (record==register) return;

              record=register;

              login.setBackground(null);
              login.setTextColor(UN_SELECT_COLOR);

              register.setBackground(getDrawable(R.drawable.user_register_login_button_backgrund));
              register.setTextColor(Color.WHITE);

              submit.setText("注册");

              isRegister=true;

              codeLayout.setVisibility(View.VISIBLE);

              // Moving to register clears all three fields; moving back to login leaves whatever
              // was typed.
              emailInput.setText("");
              passwordInput.setText("");
              codeInput.setText("");
          });

          getCode.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                      // validate() runs the attached regex validators and shows their message on
                      // the field when they fail.
                      if (!emailInput.validate()){
                          Toasty.warning(UserRegisterAndLoginActivity.this,"邮箱格式错误").show();
                          return;
                      }
                      loading.setTitle("获取验证码中...");
                      loading.show();

                      getCode.setEnabled(false);
              }
          });

          submit.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  Map<String,Object> param=new HashMap<>();

                  // The popup is shown before validation, so each failing check below must dismiss
                  // it before returning.
                  loading.setTitle("加载中...");
                  loading.show();

                  // Checks run in the order email, password, code, and the first failure stops the
                  // handler with its own toast.
                  if (isRegister){
                      if (!emailInput.validate()){
                          Toasty.warning(UserRegisterAndLoginActivity.this,"邮箱格式错误").show();
                          loading.dismiss();
                          return;
                      }

                      if (!passwordInput.validate()){
                          Toasty.warning(UserRegisterAndLoginActivity.this,"密码长度小于8位").show();
                          loading.dismiss();
                          return;
                      }

                      if (!codeInput.validate()){
                          Toasty.warning(UserRegisterAndLoginActivity.this,"验证码长度小于6位").show();
                          loading.dismiss();
                          return;
                      }

                      param.put("email",emailInput.getText().toString());
                      param.put("password",passwordInput.getText().toString());
                      param.put("key",codeKey);
                      param.put("value",codeInput.getText().toString());

                  }else {
                        // Login mode runs no client-side validation; both texts are passed exactly
                        // as typed.
                        api.login(emailInput.getText().toString(), passwordInput.getText().toString()).enqueue(new ResultCallback<User>() {
                            @Override
                            public void error(String msg) {
                                loading.dismiss();
                                Toasty.error(UserRegisterAndLoginActivity.this, msg).show();
                            }

                            @Override
                            public void success(User data) {
                                loading.dismiss();
                                Toasty.success(UserRegisterAndLoginActivity.this,"登录成功").show();
                                // Mode 0 is private to the app, and commit writes synchronously,
                                // so the flag is stored before finish runs.
                                getSharedPreferences("ll_user_setting", 0)
                                        .edit()
                                        .putBoolean("user_status",true)
                                        .commit();
                                finish();
                            }
                        });
                  }


              }
          });
    }

}
