/*
 * Adapts RecommendAdapter's item callback: each VideoData that the adapter reports through
 * clickVideo goes unchanged to the onRecommendSelected method of the VideoDataCallback given at
 * construction. The class keeps no state beyond that owner.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.view.ad.adapter.video.RecommendAdapter;

public final class DetailsFragmentRecommendListener implements RecommendAdapter.VideoRelevantItemOnListener {
    public final VideoDataCallback recommendOwner;

    static {
        ClassInitHelper.classes8Init0(246);
    }

    public DetailsFragmentRecommendListener(VideoDataCallback recommendOwner) {
        this.recommendOwner = recommendOwner;
    }

    @Override
    public final void clickVideo(VideoData videoData) {
        recommendOwner.onRecommendSelected(videoData);
    }
}
