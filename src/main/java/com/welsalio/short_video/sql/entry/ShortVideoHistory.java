package com.welsalio.short_video.sql.entry;

import java.io.Serializable;

/**
 * One row of the short_video_history table (ShortHistorySqlHelper). Serializable because the
 * history list passes a record to ShortVideoActivity as the "history" extra.
 */
public class ShortVideoHistory implements Serializable {
    public int video_id;
    public int type_id;
    public int type_pid;
    public String video_name;
    public String collection;
    /**
     * Zero-based episode index.
     */
    public int position;
    /**
     * Play position within the episode.
     */
    public int progress;
    public String video_pic;
    public long update_time;
    public String source_id;
    public String vod_remarks;
}
