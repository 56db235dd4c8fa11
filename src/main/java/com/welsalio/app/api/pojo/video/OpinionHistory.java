package com.welsalio.app.api.pojo.video;

/**
 * One submitted opinion feedback; create_time is in seconds.
 */
public class OpinionHistory {
    public int id;
    public String type_name;
    public String content;
    public int status;
    public long create_time;
}
