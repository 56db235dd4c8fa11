/*
 * Handles the answer to disliking the comment open in the details overlay, sent by the downClick
 * listener. On success it copies the server's counts and flags into recordCommentData and shows
 * the new numbers in the header. It then swaps the header's click listeners: a second dislike tap
 * gets a listener built on this callback, and a like tap gets upClick again. The main-list row at
 * recordPosition is redrawn too.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.CommentNumberValue;
import com.welsalio.app.api.pojo.video.VideoComment;

import es.dmoral.toasty.Toasty;

class CommentStepCallback extends ResultCallback<CommentNumberValue> {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(195);
    }

    CommentStepCallback(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    /**
     * Shows a fixed warning toast and sends nothing.
     */
    private void showStepToast(View view) {
        Toasty.warning(commentFragment.getContext(),"\u5df2\u8e29\u8be5\u8bc4\u8bba").show();
    }

    public void onStepClick(View view) {
        showStepToast(view);
    }
    @Override
    public void error(String msg) {
        // A 401 answer goes to loginInvalid with the fragment's activity; any other failure is a
        // toast.
        if (getCode() == 401) {
            loginInvalid(msg, commentFragment.getActivity(), false);
        } else {
            Toasty.error(commentFragment.getContext(), msg).show();
        }
    }

    /**
     * The comment the details show is disliked: a second tap only says so, a like can follow.
     */
    @Override
    public void success(CommentNumberValue body) {
        CommentFragment f = commentFragment;
        VideoComment.VideCommentData c = f.recordCommentData;
        c.comment_up = body.comment_up;
        c.comment_down = body.comment_down;
        c.is_up = body.is_up;
        c.is_down = body.is_down;
        f.giveContent.setText(String.valueOf(c.comment_up));
        f.stepContent.setText(String.valueOf(c.comment_down));
        f.stepIcon.setSelected(true);
        f.giveIcon.setSelected(false);
        f.stepIcon.setOnClickListener(new CommentFragmentReplyClickListener(this));
        f.giveIcon.setOnClickListener(f.upClick);
        // recordPosition is the main-list row the details were opened from, so its counts and
        // icons redraw as well.
        f.commentContentAdapter.notifyItemChanged(f.recordPosition);
    }
}
