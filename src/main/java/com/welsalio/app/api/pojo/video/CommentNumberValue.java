package com.welsalio.app.api.pojo.video;

/**
 * Counts of a comment after a like or dislike, and whether the user now likes (is_up) or
 * dislikes (is_down) it (1 when set).
 */
public class CommentNumberValue {
    public int comment_up;
    public int comment_down;
    public int is_up;
    public int is_down;
}
