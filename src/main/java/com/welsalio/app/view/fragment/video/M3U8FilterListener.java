package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.player.m3u8.M3U8FragmentFilter;

/**
 * Receives M3U8 filter events: onFilter with a path, plus success with a media URL or error.
 */
class M3U8FilterListener implements M3U8FragmentFilter.OnM3U8FilterFragmentListener {
    final StealCallbackListener stealCallbackListener;

    static {
        ClassInitHelper.classes8Init0(240);
    }

    M3U8FilterListener(StealCallbackListener stealCallbackListener) {
        this.stealCallbackListener = stealCallbackListener;
    }

    @Override
    public native void onFilter(String path);

    @Override
    public native void onSuccess(String mediaURL);

    @Override
    public native void onError();
}
