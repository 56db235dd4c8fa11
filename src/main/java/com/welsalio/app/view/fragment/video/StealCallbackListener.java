/*
 * Receives the stream sniffed from an episode's web page for one selection, and also holds that
 * selection for M3U8FilterListener. A result counts only while isAllow still matches the fields.
 * The sniffing container is then emptied and hidden. The stream plays directly, or is filtered
 * first when it is an m3u8 on a route that filters segments. A failure tries the next parse
 * interface.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;
import android.view.ViewGroup;

import bxhd.ClassInitHelper;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.player.m3u8.M3U8FragmentFilter;

import com.welsalio.player.steal.WebStealHandler;

class StealCallbackListener implements WebStealHandler.OnStealListener {
    final DetailsFragment fragment;
    final int collectionIndex;
    final int sourceIndex;
    final int analysisIndex;
    final String url;

    static {
        ClassInitHelper.classes8Init0(44);
    }

    StealCallbackListener(DetailsFragment fragment, int collectionIndex, int sourceIndex, int analysisIndex, String url) {
        this.fragment = fragment;
        this.collectionIndex = collectionIndex;
        this.sourceIndex = sourceIndex;
        this.analysisIndex = analysisIndex;
        this.url = url;
    }

    @Override
    public void onSuccess(String mediaURL) {
        // Returning here leaves playback to whichever request now owns the selection.
        if (!fragment.isAllow(collectionIndex, sourceIndex, analysisIndex, url)) {
            return;
        }
        ViewGroup container = fragment.findViewById(R.id.notBeanContainer);
        container.removeAllViews();
        container.setVisibility(View.GONE);
        PlaySources sources = fragment.getSource();
        // A sniffed m3u8 of a source that filters ad segments is filtered first.
        if (mediaURL.contains("m3u8") && sources.is_filter_ts == 1) {
            M3U8FragmentFilter filter = new M3U8FragmentFilter(fragment.getContext());
            filter.setM3u8URL(mediaURL);
            filter.setFilterList(sources.ts_filter_list);
            filter.setOnM3U8FilterFragmentListener(new M3U8FilterListener(this));
            filter.execute();
        } else {
            // A direct stream plays without headers, named by the activity's current episode.
            fragment.playVideo(new VideoAnalysis(mediaURL), fragment.activity.collection, mediaURL, null, false);
        }
    }

    @Override
    public void onError() {
        if (fragment.isAllow(collectionIndex, sourceIndex, analysisIndex, url)) {
            // The sniffing container is emptied before the next interface starts.
            ViewGroup container = fragment.findViewById(R.id.notBeanContainer);
            container.removeAllViews();
            container.setVisibility(View.GONE);
            fragment.switchAnalysis();
        }
    }
}
