package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Pull-to-refresh and load-more events for the details list go to commentFragment.
 */
class DetailsLoadingListener implements XRecyclerView.LoadingListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(170);
    }

    DetailsLoadingListener(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();
}
