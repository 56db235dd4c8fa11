package com.welsalio.app.view.fragment.index.item;

import android.view.View;

import bxhd.ClassInitHelper;

/**
 * Click handler tied to one IndexContentFragment. The fragment reference is public and final and
 * never changes.
 */
public final class IndexContentClickListener implements View.OnClickListener {
    public final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(70);
    }

    public IndexContentClickListener(IndexContentFragment indexContentFragment) {
        this.fragment = indexContentFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onHistoryClick(view);
    }
}
