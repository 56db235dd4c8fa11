package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;

/**
 * Result handler for a comment refresh. The list it updates belongs to commentFragment.
 */
class CommentRefreshCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(172);
    }

    CommentRefreshCallback(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public native void error(String msg);

    @Override
    public native void success(VideoComment body);
}
