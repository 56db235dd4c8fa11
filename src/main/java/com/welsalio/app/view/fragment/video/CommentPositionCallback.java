package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;

/**
 * Comment list result tied to one row. position is captured when the request is made and never
 * changes afterwards.
 */
class CommentPositionCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;
    final int position;

    static {
        ClassInitHelper.classes8Init0(176);
    }

    CommentPositionCallback(CommentFragment commentFragment, int position) { this.commentFragment = commentFragment; this.position = position; }
// 失败回调
    @Override
    public native void error(String msg);
// 成功回调
    @Override
    public native void success(VideoComment body);
}
