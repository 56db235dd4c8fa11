/*
 * Receives one page of replies for the comment open in the details overlay and merges it into
 * detailsData, the list the details adapter shows. It ends both spinners of the details list
 * first. Old replies are dropped only when the request was a refresh. detailsPage advances only on
 * a non-empty page.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;
import es.dmoral.toasty.Toasty;

class CommentDetailsPageCallback extends ResultCallback<VideoComment> {
    final CommentFragment commentFragment;
    /**
     * True for a page-1 request from requestDetailsComment; the old replies stay on screen until
     * this answer clears them.
     */
    final boolean isRefresh;

    static {
        ClassInitHelper.classes8Init0(179);
    }

    CommentDetailsPageCallback(CommentFragment commentFragment, boolean isRefresh) { this.commentFragment = commentFragment; this.isRefresh = isRefresh; }

// 失败回调
    @Override
    public void error(String msg) {
        // Both spinners end on failure too, or the details list would stay in its loading state.
        commentFragment.moreCommentContent.refreshComplete();
        commentFragment.moreCommentContent.loadMoreComplete();
        Toasty.error(commentFragment.getContext(), msg).show();
    }
// 成功回调
    @Override
    public void success(VideoComment body) {
        CommentFragment f = commentFragment;
        f.moreCommentContent.refreshComplete();
        f.moreCommentContent.loadMoreComplete();
        if (isRefresh) {
            f.detailsData.clear();
        }
        if (body != null && body.data != null && !body.data.isEmpty()) {
            f.detailsData.addAll(body.data);
            // An empty page leaves detailsPage as it is, so the next load more asks for the same
            // page again.
            f.detailsPage++;
        }
        f.detailsCommentContentAdapter.notifyDataSetChanged();
        // Load more stops when the body is missing or the rows held reach the total: with count 25
        // and 20 rows held it stays on, and after 5 more it turns off.
        f.moreCommentContent.setNoMore(body == null || f.detailsData.size() >= body.count);
    }
}
