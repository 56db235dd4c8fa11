package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * XRecyclerView pull-to-refresh and load-more hooks for one variety fragment: a refresh loads the
 * page again, load-more asks for the next grid page.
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
    public void onRefresh() {
        fragment.init();
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.request();
    }
}
