/*
 * Forwards a click on the view it is set on to CommentFragment.onDetailsDownClick with that view.
 * The fragment is fixed at construction, so one listener serves one fragment.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class CommentFragmentClickListenerJ implements View.OnClickListener {
    public final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(228);
    }

    public CommentFragmentClickListenerJ(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public final void onClick(View view) {
        commentFragment.onDetailsDownClick(view);
    }
}
