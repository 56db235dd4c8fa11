package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback for one analysis request. The indices, url, player core and defn are fixed at
 * creation, so a late reply still refers to the selection it was sent for.
 */
class AnalysisCallback implements Callback {
    final DetailsFragment fragment;
    final int collectionIndex;
    final int sourceIndex;
    final int analysisIndex;
    final String url;
    final String playerCore;
    final String defn;

    static {
        ClassInitHelper.classes8Init0(12);
    }

    AnalysisCallback(DetailsFragment fragment, int collectionIndex, int sourceIndex, int analysisIndex, String url, String playerCore, String defn) {
        this.fragment = fragment;
        this.collectionIndex = collectionIndex;
        this.sourceIndex = sourceIndex;
        this.analysisIndex = analysisIndex;
        this.url = url;
        this.playerCore = playerCore;
        this.defn = defn;
    }

    private native void c(String text);

    private native void d(String text);

    /**
     * OkHttp calls onFailure and onResponse on a background thread, not the main thread.
     */
    @Override
    public native void onFailure(Call call, IOException e);

    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
