/*
 * Gets one page of recommended videos for the grid of IndexContentFragment and appends it to the
 * list, or marks the end of the list when the page is empty.
 */
package com.welsalio.app.view.fragment.index.item;

import android.annotation.SuppressLint;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.ToastUtils;

import java.util.List;

class VideoListCallback extends ResultCallback<List<VideoData>> {
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(24);
    }

    VideoListCallback(IndexContentFragment fragment) { this.fragment = fragment; }

    /**
     * The page that failed is asked for again at the next load-more.
     */
    @Override
    public void error(String msg) {
        // Rolls back the raise made by ContentLoadingListener; e.g. if page 3 fails, page goes
        // back to 2, so the next load-more asks for 3 again. A failure at page 1 leaves page at 1.
        if (fragment.page > 1) {
            fragment.page--;
        }
        fragment.recommendContent.loadMoreComplete();
        // An answer that arrives after the fragment has detached has no context, so the toast is
        // skipped.
        if (fragment.getContext() != null) {
            ToastUtils.showShort(fragment.getContext(), msg);
        }
    }

    /**
     * Appends a page to the grid; an empty page means there is no more.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void success(List<VideoData> videoData) {
        if (videoData == null || videoData.isEmpty()) {
            // Ends load-more at this point; loadData turns it back on with setNoMore(false) on the
            // next reload.
            fragment.recommendContent.setNoMore(true);
            return;
        }
        // Appended to the list the adapter already holds, so earlier pages stay above the new one.
        fragment.recommendListData.addAll(videoData);
        fragment.recommendAdapter.notifyDataSetChanged();
        // Ends the load-more footer state, so reaching the end again can ask for the next page.
        fragment.recommendContent.loadMoreComplete();
    }
}
