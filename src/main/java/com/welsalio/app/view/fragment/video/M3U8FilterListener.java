/*
 * Receives the result of filtering an m3u8 playlist for one selection, whose indices come from the
 * StealCallbackListener passed in. Each removed segment is logged, a filtered playlist plays, and
 * a failure tries the next parse interface.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;
import com.welsalio.app.api.pojo.video.VideoAnalysis;

import com.welsalio.player.m3u8.M3U8FragmentFilter;

class M3U8FilterListener implements M3U8FragmentFilter.OnM3U8FilterFragmentListener {
    final StealCallbackListener stealCallbackListener;

    static {
        ClassInitHelper.classes8Init0(240);
    }

    M3U8FilterListener(StealCallbackListener stealCallbackListener) {
        this.stealCallbackListener = stealCallbackListener;
    }

    @Override
    public void onFilter(String path) {
        // Called for each segment the filter removes.
        stealCallbackListener.fragment.addFlowMsg("过滤片段：" + path);
    }

    /**
     * Like the sniff result, a filtered playlist that arrives after the user picked another
     * episode, route or interface is dropped.
     */
    private boolean isCurrent() {
        StealCallbackListener s = stealCallbackListener;
        return s.fragment.isAllow(s.collectionIndex, s.sourceIndex, s.analysisIndex, s.url);
    }

    @Override
    public void onSuccess(String mediaURL) {
        if (!isCurrent()) {
            return;
        }
        DetailsFragment fragment = stealCallbackListener.fragment;
        // The filtered playlist plays without request headers.
        fragment.playVideo(new VideoAnalysis(mediaURL), fragment.activity.collection, mediaURL, null, false);
    }

    @Override
    public void onError() {
        // The failure is logged even for an outdated selection; only the current one moves on to
        // the next interface.
        stealCallbackListener.fragment.addFlowMsg("m3u8过滤失败");
        if (isCurrent()) {
            stealCallbackListener.fragment.switchAnalysis();
        }
    }
}
