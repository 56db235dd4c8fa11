package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.view.fragment.video.single.SinglePlaySourceHandler;

import es.dmoral.toasty.Toasty;

/**
 * Result of a single-source request: success with the analysis and url, or error with no detail.
 */
class SinglePlayStateListener implements SinglePlaySourceHandler.OnRequestStateListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(46);
    }

    SinglePlayStateListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The 4K stream plays, unless the page went back to its route meanwhile.
     */
    @Override
    public void success(VideoAnalysis vod, String url) {
        if (fragment.isSource4K) {
            fragment.playVideo(vod, fragment.activity.collection, vod.url, vod.header, false);
        }
    }

    /**
     * Every parse interface of the 4K route failed: the route playing before takes over again.
     */
    @Override
    public void error() {
        fragment.addFlowMsg("4k解析-已经没有可用的解析");
        Toasty.warning(fragment.getContext(), "4K资源暂时无法播放，已切回原线路").show();
        fragment.clickRoute(null);
    }
}
