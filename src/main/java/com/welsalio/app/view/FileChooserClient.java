/*
 * Forwards the web page's file input to VideoFeedbackChatRoomActivity, which opens the system
 * chooser and answers the page's callback later; returning its true tells WebView that the answer
 * will come.
 */
package com.welsalio.app.view;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import bxhd.ClassInitHelper;

/**
 * 文件选择客户端
 */
class FileChooserClient extends WebChromeClient {
    final VideoFeedbackChatRoomActivity activity;

    static {
        ClassInitHelper.classes8Init0(160);
    }

    FileChooserClient(VideoFeedbackChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return activity.showFileChooser(filePathCallback, fileChooserParams);
    }
}
