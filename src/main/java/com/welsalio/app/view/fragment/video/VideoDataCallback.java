package com.welsalio.app.view.fragment.video;

import android.widget.Toast;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.utlis.often.VideoInfo2;

import java.util.List;

/**
 * Loads recommended videos and opens the one the user taps.
 */
class VideoDataCallback extends ResultCallback<List<VideoData>> {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(36);
    }

    VideoDataCallback(DetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public native void success(List<VideoData> videoData);

    @Override
    public native void error(String err);

    private void playRecommendedVideo(VideoData vodImp) {
        PlayVideoActivity activity = fragment.activity;
        // Taps are ignored unless activity.recommend is true.
        if (!activity.recommend) return;
        // Blocked while casting, so the cast session is not left pointing at the old video.
        if (activity.isScreen) {
            Toast.makeText(fragment.getContext(), "当前正在投屏中，请退出投屏在点击", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.errorView.clear();
        // Clears the source flag and saved position so the new video starts from 0.
        fragment.updateSource = false;
        fragment.lastTameVideoProgress = 0;
        // History is recorded only if something is playing.
        if (fragment.activity.isPlay) {
            fragment.activity.recordVideo();
        }
        // The id is set before activity.text loads the video.
        VideoInfo2.setId(vodImp.vod_id);
        fragment.activity.text(vodImp.vod_id);
    }

    public void onRecommendSelected(VideoData data) {
        playRecommendedVideo(data);
    }
}
