/*
 * Puts one reloaded page of top-level comments in place of the rows that page held. It uses the
 * start index refreshComment stored on the fragment and the same page size getSection gave there.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;
import es.dmoral.toasty.Toasty;
import java.util.List;

class CommentPositionCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;
    final int position;

    static {
        ClassInitHelper.classes8Init0(176);
    }

    CommentPositionCallback(CommentFragment commentFragment, int position) { this.commentFragment = commentFragment; this.position = position; }
// 失败回调
    @Override
    public void error(String msg) {
        Toasty.error(commentFragment.getContext(), msg).show();
    }
// 成功回调
    @Override
    public void success(VideoComment body) {
        // The page loaded again takes the place of its rows, from commentFragment.start.
        CommentFragment f = commentFragment;
        List<VideoComment.VideCommentData> rows = f.videoCommentData;
        // Example: size 10, start 20 and 25 rows held give end 25, so rows 20 to 24 are cleared
        // and the new page goes in at 20; the min calls keep the range inside a shorter list.
        int end = Math.min(rows.size(), f.start + CommentFragment.getSection(CommentFragment.commentSizeSection, 0, 10));
        rows.subList(Math.min(f.start, end), end).clear();
        if (body != null && body.data != null) {
            rows.addAll(Math.min(f.start, rows.size()), body.data);
            // The title count follows the total from this answer.
            f.sortTitle.setText("评论 " + body.count);
        }
        f.commentContentAdapter.notifyDataSetChanged();
        // The empty view shows when nothing is left, as after the last comment was deleted.
        if (rows.isEmpty()) {
            f.notData.show();
        }
    }
}
