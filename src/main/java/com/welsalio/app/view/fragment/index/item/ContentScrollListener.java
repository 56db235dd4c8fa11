package com.welsalio.app.view.fragment.index.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;

/**
 * RecyclerView calls onScrollStateChanged when the scroll state changes and onScrolled with pixel
 * deltas dx and dy.
 */
class ContentScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The only non-final field, so it can be set or replaced after construction.
     */
    View targetView;
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(23);
    }

    ContentScrollListener(IndexContentFragment fragment) { this.fragment = fragment; }

    @Override
    public native void onScrollStateChanged(RecyclerView recyclerView, int newState);

    @Override
    public native void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
