package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.CommentNumberValue;

import es.dmoral.toasty.Toasty;

/**
 * Result of a like request. onLikeClick only shows a toast and sends nothing.
 */
class CommentLikeCallback extends ResultCallback<CommentNumberValue> {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(217);
    }

    CommentLikeCallback(CommentFragment commentFragment) { this.commentFragment = commentFragment; }
    private void showLikeToast(View view) {
        // commentFragment.getContext() returns null once the fragment is detached.
        Toasty.warning(commentFragment.getContext(),"\u5df2\u5bf9\u8be5\u8bc4\u8bba\u70b9\u8d5e").show();
    }

    public void onLikeClick(View view) {
        showLikeToast(view);
    }
    @Override
    public native void error(String msg);
    @Override
    public native void success(CommentNumberValue body);
}
