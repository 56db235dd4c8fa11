package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;

/**
 * Result of a comment submit. handleSendClick passes 0 and 0 for a top-level comment, or the
 * replied comment id and its row for a reply.
 */
class CommentSubmitCallback extends ResultCallback<String> {
    final CommentFragment commentFragment;
    final int commentId;
    final int position;

    static {
        ClassInitHelper.classes8Init0(184);
    }

    CommentSubmitCallback(CommentFragment commentFragment, int commentId, int position) {
        this.commentFragment = commentFragment;
        this.commentId = commentId;
        this.position = position;
    }
// 失败回调
    @Override
    public native void error(String msg);
// 成功回调
    @Override
    public native void success(String body);
}
