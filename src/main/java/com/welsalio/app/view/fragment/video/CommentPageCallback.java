/*
 * Appends the next page of top-level comments to videoCommentData and tells the adapter only about
 * the inserted range, so rows already shown keep their state.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;
import es.dmoral.toasty.Toasty;

class CommentPageCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(171);
    }

    CommentPageCallback(CommentFragment commentFragment) { this.commentFragment = commentFragment; }
// 失败回调
    @Override
    public void error(String msg) {
        commentFragment.videoCommentContent.loadMoreComplete();
        Toasty.error(commentFragment.getContext(), msg).show();
    }
// 成功回调
    @Override
    public void success(VideoComment body) {
        CommentFragment f = commentFragment;
        // Where the new rows start: with 20 rows held and 10 arriving, rows 20 to 29 are inserted.
        int from = f.videoCommentData.size();
        if (body != null && body.data != null && !body.data.isEmpty()) {
            f.videoCommentData.addAll(body.data);
            // page only advances on a non-empty answer, so an empty page is asked for again next
            // time.
            f.page++;
            f.commentContentAdapter.notifyItemRangeInserted(from, body.data.size());
        }
        f.videoCommentContent.loadMoreComplete();
        // Load more stops when the body is missing or every comment the server counts is held.
        f.videoCommentContent.setNoMore(body == null || f.videoCommentData.size() >= body.count);
    }
}
