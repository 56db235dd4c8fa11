/*
 * Passes a main-list row's action button to the fragment, which opens the action sheet for that
 * comment; a delete from there answers through CommentOperationCallback.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;

class CommentOperationListener implements CommentContentAdapter.CommentOperationButtonClickListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(189);
    }

    CommentOperationListener(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void click(VideoComment.VideCommentData commentData, int position) {
        // position indexes videoCommentData here, the list a delete updates while the details are
        // closed.
        commentFragment.showOperationLayout(commentData, position);
    }
}
