/*
 * Handles the answer to sending a comment or a reply. A top-level comment, with commentId 0,
 * reloads the whole list. A reply reloads page 1 of its parent's replies into the row at position.
 * On success the loading view shown by the send stays up until that follow-up request answers.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import es.dmoral.toasty.Toasty;

class CommentSubmitCallback extends ResultCallback<String> {
    final CommentFragment commentFragment;
    final int commentId;
    final int position;

    static {
        ClassInitHelper.classes8Init0(184);
    }

    CommentSubmitCallback(CommentFragment commentFragment, int commentId, int position) {
        this.commentFragment = commentFragment;
        this.commentId = commentId;
        this.position = position;
    }
// 失败回调
    @Override
    public void error(String msg) {
        // Failure has no follow-up request, so the loading view ends here.
        commentFragment.loading.dismiss();
        if (getCode() == 401) {
            // Not logged in (or the login ran out): the login page opens.
            loginInvalid(msg, commentFragment.getActivity(), false);
        } else {
            Toasty.error(commentFragment.getContext(), msg).show();
        }
    }
// 成功回调
    @Override
    public void success(String body) {
        CommentFragment f = commentFragment;
        Toasty.success(f.getContext(), body).show();
        // Emptying the input also fires CommentInputWatcher, which ends reply mode while the
        // details are closed.
        f.commentInput.setText("");
        if (commentId == 0) {
            // Goes through request(), whose callback dismisses the loading view.
            f.onRefreshRequest();
        } else {
            // A reply: the replies of its comment load again.
            UserServiceFactory.generate().getVideoComment(f.videoId, 1, commentId, CommentFragment.SORT_UP, 0)
                    .enqueue(new CommentReplyCallback(f, position));
        }
    }
}
