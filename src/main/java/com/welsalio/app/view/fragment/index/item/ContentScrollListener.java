package com.welsalio.app.view.fragment.index.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.fragment.index.IndexFragment;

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

    /**
     * The home pages swipe sideways only while this list stands still.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (fragment.getParentFragment() instanceof IndexFragment) {
            ((IndexFragment) fragment.getParentFragment()).setSlideEnable(newState == RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    /**
     * Only the scroll state matters to the pager.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
