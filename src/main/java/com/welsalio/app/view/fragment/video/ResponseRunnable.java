package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import okhttp3.Response;

/**
 * Carries the body already read into a string, because an OkHttp response body can be consumed
 * only once.
 */
class ResponseRunnable implements Runnable {
    final AnalysisCallback analysisCallback;
    final Response response;
    final String responseBody;

    static {
        ClassInitHelper.classes8Init0(132);
    }

    ResponseRunnable(AnalysisCallback analysisCallback, Response response, String responseBody) {
        this.analysisCallback = analysisCallback;
        this.response = response;
        this.responseBody = responseBody;
    }

    @Override
    public native void run();
}
