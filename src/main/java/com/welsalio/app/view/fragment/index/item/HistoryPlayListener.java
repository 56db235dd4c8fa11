/*
 * Starts playback for a video tapped in a page's watch-history row.
 */
package com.welsalio.app.view.fragment.index.item;

import android.content.Intent;

import bxhd.ClassInitHelper;

import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.history.HistoryPlayVideoAdapter;
import com.welsalio.app.view.obj.history.HistoryVideo;

class HistoryPlayListener implements HistoryPlayVideoAdapter.HistoryPlayVideoItemListener {
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(19);
    }

    HistoryPlayListener(IndexContentFragment fragment) { this.fragment = fragment; }

    @Override
    public void getVideo(HistoryVideo video) {
        // PlayVideoActivity gets the video through VideoInfo and not through the intent, so the id
        // has to be set before the activity starts.
        VideoInfo.setId(video.videoId);
        fragment.startActivity(new Intent(fragment.getContext(), PlayVideoActivity.class));
    }
}
