/*
 * Replaces the main list with page 1 after a first load, sort change, refresh, retry or new
 * comment. Either answer ends the loading view and the swipe spinner, and a failure shows the
 * error view. Success sets page to 2 for the next load more and records the size of a full page
 * for refreshComment.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;

class CommentRefreshCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(172);
    }

    CommentRefreshCallback(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void error(String msg) {
        CommentFragment f = commentFragment;
        f.loading.dismiss();
        f.swipeRefresh.setRefreshing(false);
        f.loadError.showError(msg);
    }

    /**
     * The first page takes the place of the list.
     */
    @Override
    public void success(VideoComment body) {
        CommentFragment f = commentFragment;
        f.loading.dismiss();
        f.swipeRefresh.setRefreshing(false);
        f.videoCommentData.clear();
        f.page = 2;
        // A missing body or data list counts as zero comments, which shows the empty view.
        int count = body == null || body.data == null ? 0 : body.count;
        if (count > 0) {
            f.videoCommentData.addAll(body.data);
        } else {
            f.notData.setText("来早了，没有人发表评论，快抢沙发！");
            f.notData.show();
        }
        // Only a page that leaves more to load is full: 20 rows out of 57 set the size to 20,
        // while 5 out of 5 leave it unchanged.
        if (f.videoCommentData.size() < count) {
            // A full page (more follow): its rows are the page size that refreshComment uses.
            CommentFragment.commentSizeSection = CommentFragment.getSection(CommentFragment.commentSizeSection, f.videoCommentData.size(), 10);
        }
        f.sortTitle.setText("评论 " + count);
        f.commentContentAdapter.notifyDataSetChanged();
        // Load more stays on while fewer rows than count are held.
        f.videoCommentContent.setNoMore(f.videoCommentData.size() >= count);
    }
}
