package com.welsalio.app.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bxhd.ClassInitHelper;

import com.welsalio.app.BaseApplication;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseApplication {

    private boolean sexFlag, ageFlag;
    private TextView one, tow, three, four, five;
    private ImageView male, female, recordSex;
    private TextView recordAge;

    /**
     * 点击监听器
     */
    private View.OnClickListener sexListener = new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(16);
        }

        @Override
        public native void onClick(View v);
    };

    private View.OnClickListener ageListener = new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(17);
        }

        @Override
        public native void onClick(View v);
    };

    private native void showButton();


    /**
     * 点击事件下一步
     */
    private View.OnClickListener nextListener = new View.OnClickListener() {
        static {
            ClassInitHelper.classes8Init0(14);
        }

        @Override
        public native void onClick(View v);
    };

    static {
        // Runs once at class initialization, before any instance or its listener fields exist.
        ClassInitHelper.classes8Init0(215);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * 初始化视图
     */
    private native void initView();
}
