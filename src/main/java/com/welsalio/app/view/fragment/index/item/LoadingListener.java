package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * XRecyclerView pull-to-refresh and load-more hooks for one variety fragment. Both callbacks are
 * native.
 */
class LoadingListener implements XRecyclerView.LoadingListener {
    final IndexVarietyContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(88);
    }

    LoadingListener(IndexVarietyContentFragment varietyContentFragment) {
        fragment = varietyContentFragment;
    }
    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();
}
