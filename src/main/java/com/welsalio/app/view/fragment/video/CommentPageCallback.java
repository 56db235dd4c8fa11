package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;

/**
 * Handles the result of a main comment page request. Both error and success report to
 * commentFragment.
 */
class CommentPageCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(171);
    }

    CommentPageCallback(CommentFragment commentFragment) { this.commentFragment = commentFragment; }
// 失败回调
    @Override
    public native void error(String msg);
// 成功回调
    @Override
    public native void success(VideoComment body);
}
