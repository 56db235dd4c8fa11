/*
 * Receives the reply to one parse-interface request sent by requestVideoInfo, for the selection
 * held in its fields. Both OkHttp callbacks post a runnable through ThreadUtils. ResponseRunnable
 * then calls onParseReply, and FailureRunnable calls onParseFailed. A usable stream goes on to
 * handlerVideoInfo. A failure is logged and, for the current selection, the next interface is
 * tried.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.ThreadUtils;
import com.welsalio.http.GsonSingleton;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AnalysisCallback implements Callback {
    final DetailsFragment fragment;
    /**
     * The indices and url are the selection the request was sent for. isAllow compares them with
     * the page's current selection to drop replies that came too late.
     */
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

    /**
     * A parse reply: a stream address goes to the fragment, anything else counts as a failure.
     */
    void onParseReply(String text) {
        if (!fragment.isRun()) {
            return;
        }
        Result<VideoAnalysis> result;
        try {
            result = GsonSingleton.getInstance().fromJson(text, new VideoAnalysisResultToken(this).getType());
        } catch (RuntimeException e) {
            onParseFailed("解析结果无法读取：" + text);
            return;
        }
        // Codes 200 and 1 both count as success. A reply such as {"code":200,"data":{}} still
        // fails, because data.url is empty.
        if (result == null || (result.code != 200 && result.code != 1) || result.data == null
                || StringUtils.isEmpty(result.data.url)) {
            onParseFailed("解析失败：" + (result == null ? text : result.msg));
            return;
        }
        fragment.addFlowMsg("解析信息：" + result.data);
        fragment.handlerVideoInfo(result.data, url, collectionIndex, sourceIndex, analysisIndex, playerCore);
    }

    /**
     * A failed parse: only the request of the current selection moves on to the next interface.
     */
    void onParseFailed(String text) {
        if (!fragment.isRun()) {
            return;
        }
        fragment.addFlowMsg("解析失败：" + text);
        // Code 500 marks this url as failed in parseSuccessList. The entry is added even when the
        // selection has changed since the request.
        fragment.parseSuccessList.add(new DetailsFragment.ParseSuccessItem(500, url));
        if (fragment.isAllow(collectionIndex, sourceIndex, analysisIndex, url)) {
            fragment.switchAnalysis();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ThreadUtils.post(new FailureRunnable(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read once, here, off the main thread.
        ThreadUtils.post(new ResponseRunnable(this, response, response.body().string()));
    }
}
