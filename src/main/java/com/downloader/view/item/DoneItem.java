/*
 * Pairs one finished VideoDownEntity with the click listener that M3u8DoneItemViewBinder calls
 * when the row is tapped. entityList is a separate batch of entities that only setEntityList fills
 * in.
 */
package com.downloader.view.item;

import com.downloader.entry.VideoDownEntity;

import java.util.List;

public class DoneItem {
    /**
     * 批量数据
     */
    List<VideoDownEntity> entityList;
    VideoDownEntity entity;
    /**
     * 监听
     */
    M3u8DoneItemViewBinder.OnItemListener clickListener;

    /**
     * entityList stays null until setEntityList is called.
     */
    public DoneItem(VideoDownEntity entity, M3u8DoneItemViewBinder.OnItemListener clickListener) {
        this.clickListener = clickListener;
        this.entity = entity;
    }

    public VideoDownEntity getEntity() {
        return entity;
    }

    public List<VideoDownEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<VideoDownEntity> entityList) {
        this.entityList = entityList;
    }

    /**
     * The listener's own toString is included, so the output depends on the listener's class.
     */
    @Override
    public String toString() {
        return "DoneItem{" +
                "entityList=" + entityList +
                ", entity=" + entity +
                ", clickListener=" + clickListener +
                '}';
    }
}
