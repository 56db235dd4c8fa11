/*
 * Wraps one in-progress VideoDownEntity and an optional long-click listener for
 * M3u8ItemViewBinder. Both fields can be replaced through the setters after construction.
 */
package com.downloader.view.item;

import com.downloader.entry.VideoDownEntity;

public class DownloadingItem {
    /**
     * 数据
     */
    private VideoDownEntity entity;
    /**
     * 监听
     */
    private M3u8ItemViewBinder.OnItemListener listener;


    /**
     * With this constructor the listener stays null, and getListener returns null until
     * setListener is called.
     */
    public DownloadingItem(VideoDownEntity entity) {
        this.entity = entity;
    }

    public DownloadingItem(VideoDownEntity entity, M3u8ItemViewBinder.OnItemListener listener) {
        this.entity = entity;
        this.listener = listener;
    }

    public VideoDownEntity getEntity() {
        return entity;
    }

    public M3u8ItemViewBinder.OnItemListener getListener() {
        return listener;
    }

    public void setEntity(VideoDownEntity entity) {
        this.entity = entity;
    }

    public void setListener(M3u8ItemViewBinder.OnItemListener listener) {
        this.listener = listener;
    }
}
