package com.welsalio.app.view.fragment.video;

import android.content.Context;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;

/**
 * Result of a comment operation with a string body. position and commentData are captured when the
 * request starts. loginInvalid is overridden too, so that path is handled here.
 */
class CommentOperationCallback extends ResultCallback<String> {
    final CommentFragment commentFragment;
    final int position;
    final VideoComment.VideCommentData commentData;

    static {
        ClassInitHelper.classes8Init0(174);
    }

    CommentOperationCallback(CommentFragment commentFragment, int position, VideoComment.VideCommentData commentData) {
        this.commentFragment = commentFragment;
        this.position = position;
        this.commentData = commentData;
    }
// 失败回调
    @Override
    public native void error(String msg);
// 成功回调
    @Override
    public native void success(String body);

    @Override
    public native void loginInvalid(String tip, Context mContext, boolean isLogin);
}
