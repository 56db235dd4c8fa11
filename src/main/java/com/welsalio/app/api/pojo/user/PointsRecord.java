package com.welsalio.app.api.pojo.user;

/**
 * One points log entry; plog_time is in seconds.
 */
public class PointsRecord {
    public String plog_id;
    public String plog_type;
    public String plog_points;
    public long plog_time;
}
