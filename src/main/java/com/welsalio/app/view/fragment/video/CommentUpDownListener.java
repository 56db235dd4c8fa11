/*
 * Turns a like or dislike tap on a main-list row into an operationComment request with UP_COMMENT
 * or DOWN_COMMENT. The row position travels as statusValue to CommentNumberCallback, which writes
 * the new counts into that row. The icon argument is not used.
 */
package com.welsalio.app.view.fragment.video;

import android.widget.ImageView;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;

class CommentUpDownListener implements CommentContentAdapter.CommentUpAndDownListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(187);
    }

    CommentUpDownListener(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void up(VideoComment.VideCommentData commentData, ImageView icon, int position) {
        commentFragment.requestOperationComment(commentData, CommentFragment.UP_COMMENT, position);
    }

    @Override
    public void down(VideoComment.VideCommentData commentData, ImageView icon, int position) {
        commentFragment.requestOperationComment(commentData, CommentFragment.DOWN_COMMENT, position);
    }
}
