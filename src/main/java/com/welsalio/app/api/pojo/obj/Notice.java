package com.welsalio.app.api.pojo.obj;

/**
 * An announcement; time is in seconds.
 */
public class Notice {
    public int id;
    public String title;
    public String content;
    public long time;
}
