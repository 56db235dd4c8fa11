package com.welsalio.app.view.fragment.index.item;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bxhd.ClassInitHelper;

/**
 * Swipe-to-refresh listener bound to one variety fragment. onRefresh is native and receives no
 * arguments.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IndexVarietyContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(92);
    }

    RefreshListener(IndexVarietyContentFragment varietyContentFragment) {
        fragment = varietyContentFragment;
    }
    @Override
    public native void onRefresh();
}
