package com.welsalio.app.view.fragment.video;

import android.content.Context;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.CommentNumberValue;

/**
 * Count result for one row. position is captured at request time, and the loginInvalid path is
 * overridden here too.
 */
class CommentNumberPositionCallback extends ResultCallback<CommentNumberValue> {
    final CommentFragment commentFragment;
    final int position;

    static {
        ClassInitHelper.classes8Init0(178);
    }

    CommentNumberPositionCallback(CommentFragment commentFragment, int position) { this.commentFragment = commentFragment; this.position = position; }
// 失败回调
    @Override
    public native void error(String msg);
// 成功回调
    @Override
    public native void success(CommentNumberValue body);

    @Override
    public native void loginInvalid(String tip, Context mContext, boolean isLogin);
}
