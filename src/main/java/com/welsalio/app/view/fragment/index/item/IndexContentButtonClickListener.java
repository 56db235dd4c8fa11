package com.welsalio.app.view.fragment.index.item;

import android.view.View;

import bxhd.ClassInitHelper;

/**
 * Button click handler bound to one IndexContentFragment. The fragment reference is final and
 * public.
 */
public final class IndexContentButtonClickListener implements View.OnClickListener {
    public final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(65);
    }

    public IndexContentButtonClickListener(IndexContentFragment indexContentFragment) {
        this.fragment = indexContentFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onMoreRecommendClick(view);
    }
}
