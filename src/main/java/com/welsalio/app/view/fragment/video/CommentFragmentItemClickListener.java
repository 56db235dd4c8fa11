/*
 * Forwards a click to CommentFragment.onDeleteClick with the comment and position captured at
 * construction, plus the clicked view. Both values are fixed when the listener is made, so each
 * row needs its own listener. The position passed is the index the row had at that moment.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoComment;

public final class CommentFragmentItemClickListener implements View.OnClickListener {
    public final CommentFragment commentFragment;
    public final VideoComment.VideCommentData comment;
    public final int position;

    static {
        ClassInitHelper.classes8Init0(224);
    }

    public CommentFragmentItemClickListener(CommentFragment commentFragment, VideoComment.VideCommentData comment, int position) {
        this.commentFragment = commentFragment;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        commentFragment.onDeleteClick(comment, position, view);
    }
}
