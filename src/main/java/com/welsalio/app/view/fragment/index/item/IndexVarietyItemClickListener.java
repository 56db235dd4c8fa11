package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.welsalio.global.adapter.BaseBannerItemAdapter;

/**
 * Banner item click handler for a variety fragment. The item arrives untyped as Object with its
 * index, and the handling is native.
 */
public final class IndexVarietyItemClickListener implements BaseBannerItemAdapter.OnItemClickListener {
    public final IndexVarietyContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(102);
    }

    public IndexVarietyItemClickListener(IndexVarietyContentFragment indexVarietyContentFragment) {
        this.fragment = indexVarietyContentFragment;
    }

    @Override
    public final native void onItemClick(Object obj, int i);
}
