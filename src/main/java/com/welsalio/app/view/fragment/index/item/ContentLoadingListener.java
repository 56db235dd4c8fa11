/*
 * Drives paging for the grid of IndexContentFragment: load-more raises page and asks for it, and
 * refresh reloads the header data and the grid from the start.
 */
package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class ContentLoadingListener implements XRecyclerView.LoadingListener {
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(25);
    }

    ContentLoadingListener(IndexContentFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMore() {
        // Raised before request reads it; VideoListCallback.error lowers it again when that page
        // fails.
        fragment.page++;
        fragment.request();
    }

    @Override
    public void onRefresh() {
        fragment.reloadData();
    }
}
