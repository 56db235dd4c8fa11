package com.welsalio.app.view.fragment.index.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.fragment.index.IndexFragment;

/**
 * Scroll listener for the variety fragment's list. The view field is package-visible and outlives
 * each call, so both callbacks can share it.
 */
class ScrollListener extends RecyclerView.OnScrollListener{
    final IndexVarietyContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(90);
    }

    ScrollListener(IndexVarietyContentFragment varietyContentFragment) {
        fragment = varietyContentFragment;
    }
    View view;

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
