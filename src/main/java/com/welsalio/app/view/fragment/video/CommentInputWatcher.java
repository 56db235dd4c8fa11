/*
 * Watches the comment input and drops reply mode once the text is emptied, so the next send posts
 * a top-level comment.
 */
package com.welsalio.app.view.fragment.video;

import android.text.Editable;
import android.text.TextWatcher;

import bxhd.ClassInitHelper;

class CommentInputWatcher implements TextWatcher {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(180);
    }

    CommentInputWatcher(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An input emptied outside the details (sent, or erased) no longer answers a comment.
        if (s.length() == 0 && commentFragment.isReply && !commentFragment.isCommentDetails) {
            // Inside the details isReply stays on, since every send there answers the shown
            // comment; the clearing after a send in CommentSubmitCallback also reaches this check.
            commentFragment.isReply = false;
            commentFragment.commentInput.setHint("请发表您的评论");
        }
    }
}
