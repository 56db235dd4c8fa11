package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;

/**
 * Result of a details page request. isRefresh keeps the flag passed when the request was made,
 * because the response arrives later.
 */
class CommentDetailsPageCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;
    final boolean isRefresh;

    static {
        ClassInitHelper.classes8Init0(179);
    }

    CommentDetailsPageCallback(CommentFragment commentFragment, boolean isRefresh) { this.commentFragment = commentFragment; this.isRefresh = isRefresh; }

// 失败回调
    @Override
    public native void error(String msg);
// 成功回调
    @Override
    public native void success(VideoComment body);
}
