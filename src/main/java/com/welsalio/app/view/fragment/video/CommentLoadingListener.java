/*
 * Connects the main list's XRecyclerView refresh and load-more events to the fragment: refresh
 * reloads page 1, load more fetches the page in CommentFragment.page.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CommentLoadingListener implements XRecyclerView.LoadingListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(191);
    }

    CommentLoadingListener(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void onRefresh() {
        // Pull refresh is turned off on this list in init, so in practice refreshes come from the
        // swipe layout.
        commentFragment.onRefreshRequest();
    }

    @Override
    public void onLoadMore() {
        commentFragment.nextPageRequest();
    }
}
