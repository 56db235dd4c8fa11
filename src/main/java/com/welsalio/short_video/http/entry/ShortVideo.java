/*
 * Holds the id, name, remarks, picture and blurb of one item from the paged list returned by
 * ShortVideoService.getShortList(int). Being Serializable, an instance can travel in an Intent
 * extra or a Bundle.
 */
package com.welsalio.short_video.http.entry;

import java.io.Serializable;

public class ShortVideo implements Serializable {
    //短视频id
    private int vod_id;
    //短视频名称
    private String vod_name;
    //备注
    private String vod_remarks;
    //短视频图片
    private String vod_pic;
    //短视频描述
    private String vod_blurb;

    /**
     * Leaves every field at its default: id 0 and all strings null.
     */
    public ShortVideo() {
    }

    /**
     * Stores all five values exactly as given; nothing is checked, so null strings are kept.
     */
    public ShortVideo(int vod_id, String vod_name, String vod_remarks, String vod_pic, String vod_blurb) {
        this.vod_id = vod_id;
        this.vod_name = vod_name;
        this.vod_remarks = vod_remarks;
        this.vod_pic = vod_pic;
        this.vod_blurb = vod_blurb;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public void setVod_blurb(String vod_blurb) {
        this.vod_blurb = vod_blurb;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }

    @Override
    public String toString() {
        // Lists all five fields and quotes each string value; a null string prints as null inside
        // the quotes.
        return "ShortVideo{" +
                "vod_id=" + vod_id +
                ", vod_name='" + vod_name + '\'' +
                ", vod_remarks='" + vod_remarks + '\'' +
                ", vod_pic='" + vod_pic + '\'' +
                ", vod_blurb='" + vod_blurb + '\'' +
                '}';
    }
}
