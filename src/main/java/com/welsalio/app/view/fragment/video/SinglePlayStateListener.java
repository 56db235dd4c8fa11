package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.view.fragment.video.single.SinglePlaySourceHandler;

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

    @Override
    public native void success(VideoAnalysis vod, String url);

    @Override
    public native void error();
}
