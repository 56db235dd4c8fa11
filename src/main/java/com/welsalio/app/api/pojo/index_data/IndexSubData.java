package com.welsalio.app.api.pojo.index_data;

import java.util.List;

/**
 * A sub-category block of the home page with its videos.
 */
public class IndexSubData {
    public int type_id;
    public int type_pid;
    public String type_name;
    public List<VideoData> data;
}
