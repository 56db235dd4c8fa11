package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.player.steal.WebStealHandler;

/**
 * Keeps the indices and url of the request it was created for, so a late result is tied to that
 * selection rather than to the fragment's current fields.
 */
class StealCallbackListener implements WebStealHandler.OnStealListener {
    final DetailsFragment fragment;
    final int collectionIndex;
    final int sourceIndex;
    final int analysisIndex;
    final String url;

    static {
        ClassInitHelper.classes8Init0(44);
    }

    StealCallbackListener(DetailsFragment fragment, int collectionIndex, int sourceIndex, int analysisIndex, String url) {
        this.fragment = fragment;
        this.collectionIndex = collectionIndex;
        this.sourceIndex = sourceIndex;
        this.analysisIndex = analysisIndex;
        this.url = url;
    }

    @Override
    public native void onSuccess(String mediaURL);

    @Override
    public native void onError();
}
