package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * A page of comments of a video.
 */
public class VideoComment {
    public int count;
    public List<VideCommentData> data;

    /**
     * One comment; replys holds its first replies, comment_reply counts them all. Flags are 1 when
     * set (is_up / is_down: the user liked / disliked it); comment_time is in seconds.
     */
    public static class VideCommentData {
        public int comment_id;
        public String comment_name;
        public String comment_content;
        public long comment_time;
        public int comment_up;
        public int comment_down;
        public int comment_reply;
        public int is_own;
        public int is_up;
        public int is_down;
        public int is_vip;
        public List<VideCommentData> replys;
    }
}
