/*
 * Public-field playback state for a shared video: source id, episode index, progress, whether it
 * is playing and whether speed change is allowed.
 */
package com.welsalio.socket.core.message.entry;

public class VideoInfo {

    /**
     * 视频  资源Id
     */
    public String sourceId;

    /**
     * 当前剧集
     */
    public int currentIndex;

    /**
     * 进度
     */
    public long currentProgress;

    /**
     * 是否处于播放状态
     */
    public boolean playing;

    /**
     * 是否可以倍速
     */
    public boolean enableSpeed;

    @Override
    public String toString() {
        // sourceId is left out of the output.
        return "VideoInfo{" +
                "currentIndex=" + currentIndex +
                ", currentProgress=" + currentProgress +
                ", playing=" + playing +
                ", enableSpeed=" + enableSpeed +
                '}';
    }
}
