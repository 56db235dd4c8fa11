/*
 * Plain data for one ranking or hot-search entry, with public fields and no logic, using the same
 * vod_* and type_* names as VideoInformation.
 */
package com.welsalio.app.api.pojo.ranking;

/**
 * One ranking or hot-search entry; vod_time is in seconds.
 */
public class ResponseRanking {
    public int vod_id;
    public int type_id;
    public int type_id_1;
    public String type_name;
    public String vod_name;
    public String vod_pic;
    public String vod_actor;
    public String vod_director;
    public String vod_area;
    public String vod_year;
    public String vod_score;
    public String vod_remarks;
    public String vod_blurb;
    public String vod_content;
    public int vod_hits;
    public long vod_time;
}
