/*
 * Answers SwipeRefreshLayout's onRefresh by calling CommentFragment.onRefreshRequest on the
 * fragment given at construction. The callback takes no arguments, so nothing else is passed
 * along.
 */
package com.welsalio.app.view.fragment.video;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bxhd.ClassInitHelper;

public final class CommentFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommentFragment commentFragment;//下拉刷新

    static {
        ClassInitHelper.classes8Init0(234);
    }

    public CommentFragmentRefreshListener(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public final void onRefresh() {
        commentFragment.onRefreshRequest();
    }
}
