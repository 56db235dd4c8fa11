package com.welsalio.app.view.fragment.index.item;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

/**
 * Callback for a video list request. It keeps its fragment so the native success and error methods
 * can act on it once results or a failure arrive.
 */
class VideoListCallback extends ResultCallback<List<VideoData>> {
    final IndexVarietyContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(94);
    }

    VideoListCallback(IndexVarietyContentFragment varietyContentFragment) {
        fragment = varietyContentFragment;
    }
    @Override
    public native void success(List<VideoData> result);

    @Override
    public native void error(String message);
}
