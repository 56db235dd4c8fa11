/*
 * Handles the answer to deleting a comment or a reply. The loading view shown by deleteComment is
 * dismissed either way, and failures go to loginInvalid on 401 or to a toast. On success the
 * server's message is toasted, and the lists are updated depending on whether the details overlay
 * is open when the answer arrives.
 */
package com.welsalio.app.view.fragment.video;

import android.content.Context;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoComment;
import es.dmoral.toasty.Toasty;

class CommentOperationCallback extends ResultCallback<String> {
    final CommentFragment commentFragment;
    final int position;
    /**
     * Removed from videoCommentData with List.remove(Object), so it is matched by equals rather
     * than by index.
     */
    final VideoComment.VideCommentData commentData;

    static {
        ClassInitHelper.classes8Init0(174);
    }

    CommentOperationCallback(CommentFragment commentFragment, int position, VideoComment.VideCommentData commentData) {
        this.commentFragment = commentFragment;
        this.position = position;
        this.commentData = commentData;
    }
// 失败回调
    @Override
    public void error(String msg) {
        commentFragment.loading.dismiss();
        if (getCode() == 401) {
            loginInvalid(msg, null, false);
        } else {
            Toasty.error(commentFragment.getContext(), msg).show();
        }
    }
// 成功回调
    @Override
    public void success(String body) {
        CommentFragment f = commentFragment;
        f.loading.dismiss();
        Toasty.success(f.getContext(), body).show();
        if (f.isCommentDetails) {
            // A reply in the details: it leaves them and its comment's row.
            f.refreshDetailsComment(position, -1);
            // With the details open, position indexes detailsData; the parent's page of the main
            // list then reloads so its reply count and preview refresh.
            f.refreshComment(f.recordPosition);
        } else {
            f.videoCommentData.remove(commentData);
            // The page that held the removed row is fetched again and replaces that page's rows:
            // position 23 with size 10 reloads rows 20 to 29.
            f.refreshComment(position);
        }
    }

    /**
     * Not logged in (or the login ran out): the login page opens over the play page.
     */
    @Override
    public void loginInvalid(String tip, Context mContext, boolean isLogin) {
        super.loginInvalid(tip, commentFragment.getActivity(), isLogin);
    }
}
