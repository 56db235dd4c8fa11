/*
 * Connects the details list's pull refresh and load more to requestDetailsComment for
 * recordCommentData. Refresh starts again from page 1 and clears the replies on the answer; load
 * more asks for detailsPage.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class DetailsLoadingListener implements XRecyclerView.LoadingListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(170);
    }

    DetailsLoadingListener(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onRefresh() {
        commentFragment.requestDetailsComment(commentFragment.recordCommentData, true);
    }

    @Override
    public void onLoadMore() {
        commentFragment.requestDetailsComment(commentFragment.recordCommentData, false);
    }
}
