/*
 * Opens the details overlay for a main-list comment.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;

class MoreCommentClickListener implements CommentContentAdapter.MoreCommentButtonClickListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(186);
    }

    MoreCommentClickListener(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void click(VideoComment.VideCommentData commentData, int position) {
        // Set first, so later like, dislike, reply and delete results in the details know which
        // main-list row to redraw or reload.
        commentFragment.recordPosition = position;
        commentFragment.showCommentDetails(commentData);
    }
}
