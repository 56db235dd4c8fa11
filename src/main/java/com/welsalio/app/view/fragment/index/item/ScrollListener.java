package com.welsalio.app.view.fragment.index.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;

/**
 * Scroll listener for the variety fragment's list. The view field is package-visible and outlives
 * each call, so both native callbacks can share it.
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

        @Override
        public native void onScrollStateChanged(RecyclerView recyclerView, int newState);

        @Override
        public native void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
