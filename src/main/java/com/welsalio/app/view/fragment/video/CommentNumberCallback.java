/*
 * Applies the answer to a like or dislike on a main-list row. The counts and flags the server
 * returns replace those of the row at position, and only that row is redrawn. A 401 error goes to
 * loginInvalid, which this class sends to the fragment's activity; other errors are a toast.
 */
package com.welsalio.app.view.fragment.video;

import android.content.Context;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.CommentNumberValue;
import com.welsalio.app.api.pojo.video.VideoComment;
import es.dmoral.toasty.Toasty;

class CommentNumberCallback extends ResultCallback<CommentNumberValue> {
    final CommentFragment commentFragment;
    /**
     * Index into videoCommentData, handed from CommentUpDownListener through
     * requestOperationComment.
     */
    final int position;

    static {
        ClassInitHelper.classes8Init0(175);
    }

    CommentNumberCallback(CommentFragment commentFragment, int position) { this.commentFragment = commentFragment; this.position = position; }
// 失败回调
    @Override
    public void error(String msg) {
        if (getCode() == 401) {
            // The null context is replaced by the activity in the override below.
            loginInvalid(msg, null, false);
        } else {
            Toasty.error(commentFragment.getContext(), msg).show();
        }
    }
// 成功回调
    @Override
    public void success(CommentNumberValue body) {
        VideoComment.VideCommentData row = commentFragment.videoCommentData.get(position);
        row.comment_up = body.comment_up;
        row.comment_down = body.comment_down;
        row.is_up = body.is_up;
        row.is_down = body.is_down;
        // Only this row redraws, so the rest of the list keeps its scroll and state.
        commentFragment.commentContentAdapter.notifyItemChanged(position);
    }

    /**
     * Not logged in (or the login ran out): the login page opens over the play page.
     */
    @Override
    public void loginInvalid(String tip, Context mContext, boolean isLogin) {
        super.loginInvalid(tip, commentFragment.getActivity(), isLogin);
    }
}
