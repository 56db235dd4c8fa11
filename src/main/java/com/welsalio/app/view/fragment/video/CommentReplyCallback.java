/*
 * Handles the reloaded first page of replies after a reply was sent. It ends the loading view and
 * puts the replies and their count into the main-list row at position. When the details overlay is
 * open, its replies reload from page 1 as well.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;
import es.dmoral.toasty.Toasty;

class CommentReplyCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;
    final int position;

    static {
        ClassInitHelper.classes8Init0(173);
    }

    CommentReplyCallback(CommentFragment commentFragment, int position) { this.commentFragment = commentFragment; this.position = position; }

    @Override
    public void error(String msg) {
        commentFragment.loading.dismiss();
        Toasty.error(commentFragment.getContext(), msg).show();
    }

    /**
     * The comment's row shows its replies anew, and so do its details when they are open.
     */
    @Override
    public void success(VideoComment body) {
        CommentFragment f = commentFragment;
        f.loading.dismiss();
        // The bounds check skips the row update when the list has meanwhile shrunk below position.
        if (body != null && position < f.videoCommentData.size()) {
            VideoComment.VideCommentData row = f.videoCommentData.get(position);
            row.replys = body.data;
            row.comment_reply = body.count;
            f.commentContentAdapter.notifyItemChanged(position);
        }
        if (f.isCommentDetails) {
            // The details reload for recordCommentData, the comment they show.
            f.requestDetailsComment(f.recordCommentData, true);
        }
    }
}
