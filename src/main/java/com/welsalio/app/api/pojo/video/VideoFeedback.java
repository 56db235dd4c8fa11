package com.welsalio.app.api.pojo.video;

/**
 * One submitted video feedback (guestbook entry); gbook_time is in seconds.
 */
public class VideoFeedback {
    public int gbook_id;
    public String type_name;
    public String gbook_content;
    public int status;
    public long gbook_time;
}
