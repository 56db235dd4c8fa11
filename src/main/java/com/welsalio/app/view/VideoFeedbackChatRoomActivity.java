/*
 * Hosts the server's feedback chat page in a WebView, with the device id in the URL. The page's
 * file uploads reach showFileChooser through FileChooserClient. showFileChooser keeps the page's
 * callback until onActivityResult or onDestroy answers it, and the field is cleared after each
 * answer. Back walks the page history first, and only on the first page asks before leaving.
 */
package com.welsalio.app.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.DeviceDataUtils;

import bxhd.ClassInitHelper;

/**
 * 视频反馈页面
 */
public class VideoFeedbackChatRoomActivity extends AppCompatActivity {

    private WebView webView;

    private static final int FILE_CHOOSER_REQUEST_CODE = 9999;

    /**
     * The page callback waiting for a chooser result; null when none is pending.
     */
    private ValueCallback mFilePathCallback;

    static {
        ClassInitHelper.classes8Init0(259);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_feedback_chat_room_activity);
        webView = findViewById(R.id.webview);
        initWebView();
    }

    /**
     * 加载网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled, and file access lets file URLs load in this
        // WebView.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new PageFinishedClient(this));
        webView.setWebChromeClient(new FileChooserClient(this));
        // The feedback chat page of the app's server, for this device's feedback.
        webView.loadUrl(AppConfig.SERVER_URL + "feedback/chat?device_id=" + Uri.encode(DeviceDataUtils.getDeviceId(this)));
    }

    /**
     * Keeps the page's callback and opens the system file chooser; the answer comes back in
     * onActivityResult.
     */
    boolean showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // An older pending callback is answered with null first, since a WebView file callback
        // left unanswered keeps the page from opening the chooser again.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST_CODE);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The exit dialog appears only when the page has no history left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出视频反馈吗？")
                .setPositiveButton("确定", new VideoFeedbackDialogListener(this))
                .setNegativeButton("返回", new VideoFeedbackCancelListener(this))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result with no pending callback, are ignored.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || mFilePathCallback == null) {
            return;
        }
        // Cancel, a failed pick or missing data gives null, which tells the page no file was
        // chosen; a pick gives a one-element array.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        mFilePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Cleared so that a second result cannot answer the same callback again.
        mFilePathCallback = null;
    }

    @Override
    protected void onDestroy() {
        // A pending callback is answered with null so the page is not left waiting.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            // Destroyed after being taken off its parent, and the field is cleared so later code
            // sees null.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


    /**
     * 返回
     */
    public void onConfirmExitClick(DialogInterface dialogInterface, int pos) {
        confirmExit(dialogInterface, pos);
    }

    /**
     * Confirm finishes the activity; cancel only closes the dialog and stays on the page.
     */
    private void confirmExit(DialogInterface dialogInterface, int pos) {
        finish();
    }

    private void cancelExit(DialogInterface dialogInterface, int pos) {
        dialogInterface.dismiss();
    }

    /**
     * 返回
     */
    public void onCancelExitClick(DialogInterface dialogInterface, int pos) {
        cancelExit(dialogInterface, pos);
    }
}
