package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.adapter.BaseBannerItemAdapter;

/**
 * Banner item click handler for a variety fragment. The item arrives untyped as Object with its
 * index, and opens that title.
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
    public final void onItemClick(Object obj, int i) {
        fragment.onVarietyItemClick((VideoData) obj, i);
    }
}
