/*
 * A one-time questionnaire that SplashActivity.toIndex opens when no age is stored. The user picks
 * one sex and one of five ages. The next button is enabled only when both are picked; it stores
 * them and opens the main screen. Each group keeps its current pick in a field.
 */
package com.welsalio.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseApplication {

    /**
     * Set by the first pick in each group and never cleared, since a pick can be changed but not
     * removed.
     */
    private boolean sexFlag, ageFlag;
    private TextView one, tow, three, four, five;
    /**
     * recordSex points to the chosen sex view, or is null before any pick.
     */
    private ImageView male, female, recordSex;
    /**
     * The chosen age option, or null before any pick; its text is what gets stored as user_age.
     */
    private TextView recordAge;

    /**
     * 点击监听器
     */
    private View.OnClickListener sexListener = new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(16);
        }

        /**
         * One choice: the earlier one is cleared.
         */
        @Override
        public void onClick(View v) {
            if (recordSex != null) {
                recordSex.setSelected(false);
            }
            recordSex = (ImageView) v;
            recordSex.setSelected(true);
            sexFlag = true;
            showButton();
        }
    };

    private View.OnClickListener ageListener = new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(17);
        }

        @Override
        public void onClick(View v) {
            if (recordAge != null) {
                recordAge.setSelected(false);
            }
            recordAge = (TextView) v;
            recordAge.setSelected(true);
            ageFlag = true;
            showButton();
        }
    };

    /**
     * 下一步 once both are chosen.
     */
    private void showButton() {
        // Called after every pick and once at start-up, when both flags are false and the button
        // is disabled.
        findViewById(R.id.next).setEnabled(sexFlag && ageFlag);
    }


    /**
     * 点击事件下一步
     */
    private View.OnClickListener nextListener = new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(14);
        }

        /**
         * Keeps the choices, which also mark the questionnaire as done, and opens the main screen.
         */
        @Override
        public void onClick(View v) {
            // recordSex == male compares views: the male view stores male, the female view female.
            // Both picks exist here, since the button is enabled only once both are made.
            sp.edit().putString("user_sex", recordSex == male ? "male" : "female")
                    .putString("user_age", recordAge.getText().toString()).apply();
            // finish drops the questionnaire, so back from the main screen does not return to it.
            startActivity(new Intent(UserInfoActivity.this, BaseActivity.class));
            finish();
        }
    };

    static {
        ClassInitHelper.classes8Init0(215);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_layout);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        one = findViewById(R.id.one);
        tow = findViewById(R.id.tow);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        male.setOnClickListener(sexListener);
        female.setOnClickListener(sexListener);
        // All five age options share one listener, which keeps the tapped view and later reads its
        // text.
        for (TextView age : new TextView[]{one, tow, three, four, five}) {
            age.setOnClickListener(ageListener);
        }
        findViewById(R.id.next).setOnClickListener(nextListener);
        showButton();
    }
}
