/*
 * Holds the skip settings for one video: its id, its name, the before and after time strings and
 * an update time. It has no logic beyond toString.
 */
package com.welsalio.app.view.obj.video;

public class SkipVideo {
    public int videoId;
    public String videoName;
    public String beforeTime;
    public String afterTime;
    public long updateTime;

    public SkipVideo() {
    }

    /**
     * Leaves videoName null and updateTime 0.
     */
    public SkipVideo(int videoId, String beforeTime, String afterTime) {
        this.videoId = videoId;
        this.beforeTime = beforeTime;
        this.afterTime = afterTime;
    }


    public SkipVideo(int videoId, String videoName, String beforeTime, String afterTime, long updateTime) {
        this.videoId = videoId;
        this.videoName = videoName;
        this.beforeTime = beforeTime;
        this.afterTime = afterTime;
        this.updateTime = updateTime;
    }

    /**
     * String fields are wrapped in single quotes, so a null name prints as 'null'.
     */
    @Override
    public String toString() {
        return "SkipVideo{" +
                "videoId=" + videoId +
                ", videoName='" + videoName + '\'' +
                ", beforeTime='" + beforeTime + '\'' +
                ", afterTime='" + afterTime + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}
