/*
 * Handles the index-data answer to IndexContentFragment.loadData. Both outcomes hide the loading
 * view and the swipe spinner; success also clears the error view, fills the sub-category blocks
 * and the banner, and only then asks for the grid.
 */
package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.IndexData;

class IndexDataCallback extends ResultCallback<IndexData> {
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(21);
    }

    IndexDataCallback(IndexContentFragment fragment) { this.fragment = fragment; }

    @Override
    public void error(String msg) {
        fragment.load.dismiss();
        fragment.sp.setRefreshing(false);
        fragment.isLoadError = true;
        // The error view takes over the page; the blocks and the banner keep whatever they showed
        // before.
        fragment.loadError.showError(msg);
    }

    /**
     * Shows the banner and the sub-category blocks, then asks for the first grid page.
     */
    @Override
    public void success(IndexData indexData) {
        fragment.load.dismiss();
        fragment.sp.setRefreshing(false);
        fragment.isRefresh = false;
        fragment.isLoadError = false;
        fragment.loadError.dismiss();
        fragment.subDataList.clear();
        // A null block list leaves the blocks empty instead of failing the update.
        if (indexData.list != null) {
            fragment.subDataList.addAll(indexData.list);
        }
        fragment.subcategoryContentAdapter.notifyDataSetChanged();
        fragment.initRotation(fragment.packBannerAd(indexData.banner));
        // The grid is asked for only after the header data has arrived, so a failed index load
        // leaves the grid empty as well.
        fragment.request();
    }
}
