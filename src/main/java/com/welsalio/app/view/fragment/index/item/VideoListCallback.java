package com.welsalio.app.view.fragment.index.item;

import android.annotation.SuppressLint;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

/**
 * Result of a paged video list request. The lint annotation only silences the notifyDataSetChanged
 * warning; it changes no behavior.
 */
class VideoListCallback extends ResultCallback<List<VideoData>> {
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(24);
    }

    VideoListCallback(IndexContentFragment fragment) { this.fragment = fragment; }

    @Override
    public native void error(String msg);

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public native void success(List<VideoData> videoData);
}
