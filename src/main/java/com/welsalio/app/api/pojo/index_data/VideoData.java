/*
 * Holds the fields of one video as list replies give them. It is Serializable, so a video and its
 * PlayFrom can be passed as a whole.
 */
package com.welsalio.app.api.pojo.index_data;

import java.io.Serializable;

/**
 * One video in a list (home, classification, search, schedule, topics).
 */
public class VideoData implements Serializable {
    /**
     * Sent as vod_id to getVideoDetailedData to fetch the video's full detail.
     */
    public int vod_id;
    public int type_id;
    public int type_id_1;
    public String type_name;
    public String vod_name;
    public String vod_pic;
    public String vod_pic_thumb;
    public String vod_pic_slide;
    public String vod_actor;
    public String vod_director;
    public String vod_area;
    public String vod_year;
    public String vod_class;
    public String vod_score;
    public String vod_remarks;
    public String vod_blurb;
    public String vod_content;
    public String vod_rc_text;
    public String vod_play_tips;
    public String scheduling_tips;
    /**
     * PlayFrom is Serializable too; otherwise, serializing a VideoData that holds one would throw
     * NotSerializableException.
     */
    public PlayFrom vod_play_from;

    /**
     * The play source a search hit comes from.
     */
    public static class PlayFrom implements Serializable {
        public String name;
        public String icon;
    }
}
