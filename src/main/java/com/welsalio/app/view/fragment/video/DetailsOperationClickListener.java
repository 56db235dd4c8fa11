/*
 * Opens the action sheet for a reply in the details list. The position given indexes detailsData,
 * which is how CommentOperationCallback reads it while isCommentDetails is set.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.view.ad.adapter.video.collection.DetailsCommentContentAdapter;

class DetailsOperationClickListener implements DetailsCommentContentAdapter.CommentOperationButtonClickListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(169);
    }

    DetailsOperationClickListener(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void click(VideoComment.VideCommentData commentData, int position) {
        commentFragment.showOperationLayout(commentData, position);
    }
}
