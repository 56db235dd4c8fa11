package com.welsalio.short_video.request.network_request.entry;

/**
 * Reply of a like of a short video: its likes after the change.
 */
public class VideoUpEntry {
    public int vod_like_num;
}
