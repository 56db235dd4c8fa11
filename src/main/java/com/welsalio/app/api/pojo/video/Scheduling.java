package com.welsalio.app.api.pojo.video;

import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

/**
 * One day of the broadcast schedule.
 */
public class Scheduling {
    public String date;
    public String scheduling_name;
    public boolean today;
    public List<VideoData> list;
}
