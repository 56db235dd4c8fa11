package com.welsalio.app.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import bxhd.ClassInitHelper;

/**
 * 视频反馈页面
 */
public class VideoFeedbackChatRoomActivity extends AppCompatActivity {

    private WebView webView;

    /**
     * Pairs the chooser launch with its result in onActivityResult. No other request in this
     * activity may reuse 9999.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 9999;

    /**
     * Pending WebView file chooser callback. It must be called exactly once, with null on cancel,
     * or the page cannot open the chooser again.
     */
    private ValueCallback mFilePathCallback;

    static {
        ClassInitHelper.classes8Init0(259);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * 加载网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    private native void initWebView();


    @Override
    public native void onBackPressed();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onDestroy();


    /**
     * 返回
     */
    public void onConfirmExitClick(DialogInterface dialogInterface, int pos) {
        confirmExit(dialogInterface, pos);
    }

    /**
     * Both exit buttons finish the activity, so confirm and cancel have the same effect.
     */
    private void confirmExit(DialogInterface dialogInterface, int pos) {
        finish();
    }

    private void cancelExit(DialogInterface dialogInterface, int pos) {
        finish();
    }

    /**
     * 返回
     */
    public void onCancelExitClick(DialogInterface dialogInterface, int pos) {
        cancelExit(dialogInterface, pos);
    }
}
