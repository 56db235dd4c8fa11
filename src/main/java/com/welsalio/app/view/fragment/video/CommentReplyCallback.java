package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;

/**
 * Result of a reply request. position is fixed when the request is made, so it names the row as it
 * was then.
 */
class CommentReplyCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;
    final int position;

    static {
        ClassInitHelper.classes8Init0(173);
    }

    CommentReplyCallback(CommentFragment commentFragment, int position) { this.commentFragment = commentFragment; this.position = position; }

    @Override
    public native void error(String msg);

    @Override
    public native void success(VideoComment body);
}
