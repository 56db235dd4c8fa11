/*
 * Forwards a click on its view to the onStepClick method of the CommentStepCallback given at
 * construction, passing the clicked view. The listener keeps no other state.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class CommentFragmentReplyClickListener implements View.OnClickListener {
    public final CommentStepCallback replyOwner;

    static {
        ClassInitHelper.classes8Init0(238);
    }

    public CommentFragmentReplyClickListener(CommentStepCallback replyOwner) {
        this.replyOwner = replyOwner;
    }

    @Override
    public final void onClick(View view) {
        replyOwner.onStepClick(view);
    }
}
