package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.CommentNumberValue;

import es.dmoral.toasty.Toasty;

/**
 * Result of a step request. onStepClick only shows a toast and sends nothing.
 */
class CommentStepCallback extends ResultCallback<CommentNumberValue> {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(195);
    }

    CommentStepCallback(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    private void showStepToast(View view) {
        // commentFragment.getContext() returns null once the fragment is detached.
        Toasty.warning(commentFragment.getContext(),"\u5df2\u8e29\u8be5\u8bc4\u8bba").show();
    }

    public void onStepClick(View view) {
        showStepToast(view);
    }
    @Override
    public native void error(String msg);
    @Override
    public native void success(CommentNumberValue body);
}
