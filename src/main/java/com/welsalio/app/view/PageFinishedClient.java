/*
 * Sets the feedback activity's title to the page's title each time a page finishes loading, so the
 * title follows in-page navigation.
 */
package com.welsalio.app.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import bxhd.ClassInitHelper;

/**
 * 页面加载完成客户端
 */
class PageFinishedClient extends WebViewClient {
    final VideoFeedbackChatRoomActivity activity;

    static {
        ClassInitHelper.classes8Init0(161);
    }

    PageFinishedClient(VideoFeedbackChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setTitle(view.getTitle());
    }
}
