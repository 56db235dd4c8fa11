package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.adapter.BaseBannerItemAdapter;

/**
 * Banner item click handler for an IndexContentFragment. It receives the item as Object along with
 * its position, and opens that title.
 */
public final class IndexContentItemClickListener implements BaseBannerItemAdapter.OnItemClickListener {
    public final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(68);
    }

    public IndexContentItemClickListener(IndexContentFragment indexContentFragment) {
        this.fragment = indexContentFragment;
    }

    @Override
    public final void onItemClick(Object obj, int i) {
        fragment.onRecommendItemClick((VideoData) obj, i);
    }
}
