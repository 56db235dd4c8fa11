package com.welsalio.app.api.pojo.video;

/**
 * One message of a feedback conversation; admin is 1 for a reply of the staff. reply_time is in
 * seconds.
 */
public class FeedbackReply {
    public int reply_id;
    public int feedback_id;
    public String reply_content;
    public int admin;
    public long reply_time;

    public FeedbackReply() {
    }

    public FeedbackReply(int reply_id, int feedback_id, String reply_content, int admin, long reply_time) {
        this.reply_id = reply_id;
        this.feedback_id = feedback_id;
        this.reply_content = reply_content;
        this.admin = admin;
        this.reply_time = reply_time;
    }
}
