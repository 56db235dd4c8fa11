package com.welsalio.app.view.fragment.index.item;

import android.view.View;

import bxhd.ClassInitHelper;

/**
 * Click handler bound to one variety fragment. The reference is final, and onClick opens "more".
 */
public final class IndexVarietyClickListener implements View.OnClickListener {
    public final IndexVarietyContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(100);
    }

    public IndexVarietyClickListener(IndexVarietyContentFragment indexVarietyContentFragment) {
        this.fragment = indexVarietyContentFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onMoreClick(view);
    }
}
