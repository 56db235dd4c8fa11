/*
 * Turns DataLoadError's retry callback, error(), into a call to CommentFragment.onReloadRequest.
 * The callback carries no arguments, and the fragment, set at construction, is the only state.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.utlis.often.DataLoadError;

public final class CommentFragmentErrorRetryListener implements DataLoadError.AgainLoadErrorListener {
    public final CommentFragment commentFragment;//点击重新加载

    static {
        ClassInitHelper.classes8Init0(235);
    }

    public CommentFragmentErrorRetryListener(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public final void error() {
        commentFragment.onReloadRequest();
    }
}
