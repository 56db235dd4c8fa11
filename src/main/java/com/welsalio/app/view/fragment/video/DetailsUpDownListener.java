/*
 * Turns like and dislike taps on a reply in the details into operationComment requests. The
 * reply's position in detailsData travels as statusValue to CommentNumberPositionCallback, which
 * copies the returned counts into that row and redraws it. The icon argument is not used.
 */
package com.welsalio.app.view.fragment.video;

import android.widget.ImageView;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.view.ad.adapter.video.collection.DetailsCommentContentAdapter;

class DetailsUpDownListener implements DetailsCommentContentAdapter.CommentUpAndDownListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(192);
    }

    DetailsUpDownListener(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void up(VideoComment.VideCommentData commentData, ImageView icon, int position) {
        commentFragment.requestDetailsOperationComment(commentData, CommentFragment.UP_COMMENT, position);
    }

    @Override
    public void down(VideoComment.VideCommentData commentData, ImageView icon, int position) {
        commentFragment.requestDetailsOperationComment(commentData, CommentFragment.DOWN_COMMENT, position);
    }
}
