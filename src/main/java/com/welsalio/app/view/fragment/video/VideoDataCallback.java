/*
 * Fills the recommendation row from the category's newest videos, requested in init, and opens a
 * recommended video when one is picked. success drops the video already on the page and binds the
 * rest. playRecommendedVideo resets the page's playback state and hands the new id to the
 * activity.
 */
package com.welsalio.app.view.fragment.video;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import bxhd.ClassInitHelper;
import com.hjmore.wuyu.R;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.view.ad.adapter.video.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

class VideoDataCallback extends ResultCallback<List<VideoData>> {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(36);
    }

    VideoDataCallback(DetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Lists the videos, all but the one on the page, in the recommendation row; a tap opens one.
     */
    @Override
    public void success(List<VideoData> videoData) {
        // A reply that arrives after the page left its activity is ignored.
        if (videoData == null || !fragment.isRun()) {
            return;
        }
        List<VideoData> list = new ArrayList<>();
        for (VideoData v : videoData) {
            if (v.vod_id != fragment.data.vod_id) {
                list.add(v);
            }
        }
        RecyclerView recommendList = fragment.findViewById(R.id.recommend_list);
        RecommendAdapter adapter = (RecommendAdapter) recommendList.getAdapter();
        adapter.setData(list);
        adapter.setItemOnListener(new DetailsFragmentRecommendListener(this));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String err) {
        if (fragment.isRun()) {
            fragment.addFlowMsg("推荐视频加载失败：" + err);
        }
    }

    private void playRecommendedVideo(VideoData vodImp) {
        PlayVideoActivity activity = fragment.activity;
        // Nothing happens while the activity's recommend flag is off.
        if (!activity.recommend) return;
        if (activity.isScreen) {
            Toast.makeText(fragment.getContext(), "当前正在投屏中，请退出投屏在点击", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.errorView.clear();
        fragment.updateSource = false;
        // A zero progress means the next video starts at its intro skip point, not where this one
        // stopped.
        fragment.lastTameVideoProgress = 0;
        // The history keeps the current video's position before the id changes.
        if (fragment.activity.isPlay) {
            fragment.activity.recordVideo();
        }
        VideoInfo2.setId(vodImp.vod_id);
        // The activity takes over from here with the new id.
        fragment.activity.text(vodImp.vod_id);
    }

    public void onRecommendSelected(VideoData data) {
        playRecommendedVideo(data);
    }
}
