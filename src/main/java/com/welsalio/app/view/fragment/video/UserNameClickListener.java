/*
 * Adds a mention of a tapped user name to the end of the text being written and focuses the input.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;

class UserNameClickListener implements CommentContentAdapter.UserNameOnClickListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(190);
    }

    UserNameClickListener(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void click(String userName) {
        // Names the user in the comment being written.
        commentFragment.commentInput.append("@" + userName + " ");
        // Reply mode is left as it is, so the send still goes wherever isReply already points.
        commentFragment.commentInput.requestFocus();
    }
}
