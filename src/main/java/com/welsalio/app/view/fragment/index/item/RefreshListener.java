/*
 * Handles pull-to-refresh on the swipe layout: sets isRefresh, then reloads the header and the
 * grid; IndexDataCallback.success clears the flag and stops the spinner.
 */
package com.welsalio.app.view.fragment.index.item;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bxhd.ClassInitHelper;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(20);
    }

    RefreshListener(IndexContentFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() {
        fragment.isRefresh = true;
        fragment.reloadData();
    }
}
