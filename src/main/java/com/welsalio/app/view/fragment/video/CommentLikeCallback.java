/*
 * Handles the answer to liking the comment open in the details overlay, sent by the upClick
 * listener. On success it copies the server's counts and flags into recordCommentData and shows
 * the new numbers in the header. It then swaps the header's click listeners: a second like tap
 * gets a listener built on this callback, and a dislike tap gets downClick again. The main-list
 * row at recordPosition is redrawn too.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.CommentNumberValue;
import com.welsalio.app.api.pojo.video.VideoComment;

import es.dmoral.toasty.Toasty;

class CommentLikeCallback extends ResultCallback<CommentNumberValue> {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(217);
    }

    CommentLikeCallback(CommentFragment commentFragment) { this.commentFragment = commentFragment; }
    /**
     * Shows a fixed warning toast and sends nothing.
     */
    private void showLikeToast(View view) {
        Toasty.warning(commentFragment.getContext(),"\u5df2\u5bf9\u8be5\u8bc4\u8bba\u70b9\u8d5e").show();
    }

    public void onLikeClick(View view) {
        showLikeToast(view);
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
     * The comment the details show is liked: a second tap only says so, a dislike can follow.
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
        f.giveIcon.setSelected(true);
        f.stepIcon.setSelected(false);
        f.giveIcon.setOnClickListener(new CommentFragmentLoadClickListener(this));
        f.stepIcon.setOnClickListener(f.downClick);
        // recordPosition is the main-list row the details were opened from, so its counts and
        // icons redraw as well.
        f.commentContentAdapter.notifyItemChanged(f.recordPosition);
    }
}
