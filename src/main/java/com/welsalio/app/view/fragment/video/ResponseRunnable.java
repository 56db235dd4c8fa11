/*
 * Turns a parse interface's HTTP reply into a parse result, on the thread ThreadUtils posts to. A
 * status outside 200–299 is a failure. A successful body is parsed, after decryption when the
 * reply is marked encrypted.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import okhttp3.Response;
import xiaowei.encrypt.CryptoUtil;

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
    public void run() {
        if (!response.isSuccessful()) {
            // The status code goes into the failure message, e.g. code=404.
            analysisCallback.onParseFailed("请求解析失败，code=" + response.code());
        } else if ("encryption".equals(response.headers().get("analysis_type"))) {
            // The analysis_type header marks an encrypted reply.
            analysisCallback.onParseReply(CryptoUtil.decryptVideo(responseBody));
        } else {
            analysisCallback.onParseReply(responseBody);
        }
    }
}
