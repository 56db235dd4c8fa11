/*
 * Receives the result of a local transition that reRequestPlayUrl started for one selection. A
 * success for the still-current selection replaces the page's quality list. It then plays the
 * address found, with the headers of the original parse reply. An error is logged and, when the
 * selection is current, the next parse interface is tried.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.interfaces.DataTransition;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.VideoAnalysis;

import java.util.List;

class TransitionResultListener implements DataTransition.TransitionListener {
    final DetailsFragment fragment;
    final int collectionIndex;
    final int sourceIndex;
    final int analysisIndex;
    final String url;
    final VideoAnalysis analysis;
    final String playerCore;

    static {
        ClassInitHelper.classes8Init0(42);
    }

    TransitionResultListener(DetailsFragment fragment, int collectionIndex, int sourceIndex,
                             int analysisIndex, String url, VideoAnalysis analysis, String playerCore) {
        this.fragment = fragment;
        this.collectionIndex = collectionIndex;
        this.sourceIndex = sourceIndex;
        this.analysisIndex = analysisIndex;
        this.url = url;
        this.analysis = analysis;
        this.playerCore = playerCore;
    }

    @Override
    public void success(String videoName, List<PictureQualityProperties> list) {
        // videoName is the playable address the transition found.
        if (!fragment.isAllow(collectionIndex, sourceIndex, analysisIndex, url)) {
            return;
        }
        // The list is cleared even when the transition offers no qualities, so an old list never
        // outlives a new stream.
        fragment.getPictureQualityPropertiesList().clear();
        if (list != null) {
            fragment.getPictureQualityPropertiesList().addAll(list);
        }
        fragment.playVideo(analysis, fragment.activity.collection, videoName, analysis.header, false);
    }

    @Override
    public void error(String e) {
        // Logged even for an outdated selection, so the parse flow shows every failure.
        fragment.addFlowMsg("本地解析失败：" + e);
        if (fragment.isAllow(collectionIndex, sourceIndex, analysisIndex, url)) {
            fragment.switchAnalysis();
        }
    }
}
