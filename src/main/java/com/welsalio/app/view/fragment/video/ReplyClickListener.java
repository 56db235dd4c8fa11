/*
 * Starts a reply to a main-list comment: reply mode, its target and its row are kept for the next
 * send, the hint names the comment's author, and the input takes focus with the keyboard shown.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.view.ad.adapter.video.CommentContentAdapter;

class ReplyClickListener implements CommentContentAdapter.ReplyButtonClickListener {
    final CommentFragment commentFragment;

    static {
        ClassInitHelper.classes8Init0(188);
    }

    ReplyClickListener(CommentFragment commentFragment) { this.commentFragment = commentFragment; }

    @Override
    public void reply(VideoComment.VideCommentData commentData, int position) {
        // The next send answers this comment; the input opens with the keyboard.
        commentFragment.isReply = true;
        commentFragment.replyCommentData = commentData;
        // handleSendClick passes this position to CommentSubmitCallback, which reloads the replies
        // into that row.
        commentFragment.recordPosition = position;
        commentFragment.commentInput.setHint("回复 @" + commentData.comment_name);
        commentFragment.commentInput.requestFocus();
        AppUtils.showKeyboard(commentFragment.getContext(), commentFragment.commentInput);
    }
}
