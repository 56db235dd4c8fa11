/*
 * Forwards a click on the view it is set on to CommentFragment.onEmojiButtonClick with that view.
 * The fragment is fixed at construction, so one listener serves one fragment.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class CommentFragmentClickListenerL implements View.OnClickListener {
    public final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(225);
    }

    public CommentFragmentClickListenerL(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public final void onClick(View view) {
        commentFragment.onEmojiButtonClick(view);
    }
}
