package com.welsalio.app.api.pojo.video;

/**
 * Counts of a comment after a like or unlike.
 */
public class CommentNumberValue {
    public int comment_up;
}
