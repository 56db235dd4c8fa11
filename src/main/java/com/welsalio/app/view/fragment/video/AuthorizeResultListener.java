/*
 * Receives the outcome of an AuthorizeHandler check for one selection. A resolved stream goes to
 * handlerVideoInfo, and an error tries the next parse interface. A refusal shows a dialog whose
 * buttons, through AuthorizeButtonListener, either authorise and retry or move to the next route.
 * The fields carry the selection the check was started for.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.utlis.often.TipsDialog;
import com.welsalio.app.video.authorize.AuthorizeHandler;

class AuthorizeResultListener implements AuthorizeHandler.AuthorizeHandlerListener {
    final DetailsFragment fragment;
    final int collectionIndex;
    final int sourceIndex;
    final int analysisIndex;
    final String url;
    final String playerCore;
    final String defn;
    final AuthorizeHandler handler;

    static {
        ClassInitHelper.classes8Init0(45);
    }

    AuthorizeResultListener(DetailsFragment fragment, int collectionIndex, int sourceIndex,
                            int analysisIndex, String url, String playerCore, String defn,
                            AuthorizeHandler handler) {
        this.fragment = fragment;
        this.collectionIndex = collectionIndex;
        this.sourceIndex = sourceIndex;
        this.analysisIndex = analysisIndex;
        this.url = url;
        this.playerCore = playerCore;
        this.defn = defn;
        this.handler = handler;
    }

    /**
     * Clears the authorisation layout of the activity's collection view before nextUpdateSource
     * picks the next route that has the episode.
     */
    private void lambdaSwitchSource(View view) {
        fragment.activity.styleCollectionView.clearAuthLayout();
        fragment.switchSource();
    }

    static void lambdaAuthorize(AuthorizeHandler handler, View view) {
        handler.authorized();
    }

    /**
     * Asks the user to authorise the route, or to take the next one.
     */
    private void showAuthorizeDialog() {
        // The loading indicator is dismissed before the dialog asks the user.
        fragment.activity.load.dismiss();
        new TipsDialog(fragment.getView()).setTitle("授权播放").setContent("该线路需要授权后才能播放")
                .setButtonTitle("换线路", "授权").setButtonClickListener(new AuthorizeButtonListener(this)).show();
    }

    public void clickSwitchSource(View view) {
        lambdaSwitchSource(view);
    }

    /**
     * The authorised request resolved: it goes on as a parse reply of its selection.
     */
    @Override
    public void success(VideoAnalysis data) {
        // handlerVideoInfo checks isAllow itself, so a result for an older selection is dropped
        // there.
        fragment.handlerVideoInfo(data, url, collectionIndex, sourceIndex, analysisIndex, playerCore);
    }

    @Override
    public void error(int code, String msg) {
        // The code and message go into the parse-flow log before the next interface is tried.
        fragment.addFlowMsg("授权解析失败(" + code + ")：" + msg);
        fragment.switchAnalysis();
    }

    @Override
    public void unAuthorized() {
        showAuthorizeDialog();
    }
}
