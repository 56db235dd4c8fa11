/*
 * Serializable record of one watched video, with public fields for ids, name, progress, images,
 * time, source, position and a server URL. Identity in equals and hashCode rests only on videoId
 * and videoName, so hash-based collections treat two records of the same video as one whatever
 * their progress or time.
 */
package com.welsalio.app.view.obj.history;

import java.io.Serializable;
import java.util.Objects;

public class HistoryVideo implements Serializable {

    /**
     * None of these three constants is read inside this class.
     */
    public static final int SDK=1;
    public static final int LOCAL_SERVER=0;
    public static final int XIAFAN_VIDEO=2;
    public int typeId;
    public int typePid;
    public int videoId;
    public String videoName;
    public String collection;
    public long progress;
    public String vodPic;
    public String vodPicSlide;
    public long time;

    public String sourceId;

    public int position;

    /**
     * No constructor sets this field; it is only assigned directly.
     */
    public String server_url;

    public HistoryVideo() {

    }

    /**
     * Leaves vodPic null and position 0.
     */
    public HistoryVideo(int _typeId, int _typePid, int _videoId, String _videoName, String _collection, long _progress, String _vodPicSlide, long _time, String _sourceId) {
        this.typeId = _typeId;
        this.typePid = _typePid;
        this.videoId = _videoId;
        this.videoName = _videoName;
        this.collection = _collection;
        this.progress = _progress;
        this.vodPicSlide = _vodPicSlide;
        this.time = _time;
        this.sourceId = _sourceId;
    }

    /**
     * Leaves sourceId null and position 0.
     */
    public HistoryVideo(int _typeId, int _typePid, int _videoId, String _videoName, String _collection, long _progress, String _vodPic, String _vodPicSlide, long _time) {
        this.typeId = _typeId;
        this.typePid = _typePid;
        this.videoId = _videoId;
        this.videoName = _videoName;
        this.collection = _collection;
        this.vodPic = _vodPic;
        this.progress = _progress;
        this.vodPicSlide = _vodPicSlide;
        this.time = _time;
    }
    /**
     * Sets every field except server_url.
     */
    public HistoryVideo(int _typeId, int _typePid, int _videoId, String _videoName, String _collection, long _progress, String _vodPic, String _vodPicSlide, long _time, String _sourceId, int _position) {
        this.typeId = _typeId;
        this.typePid = _typePid;
        this.videoId = _videoId;
        this.videoName = _videoName;
        this.collection = _collection;
        this.progress = _progress;
        this.vodPic = _vodPic;
        this.vodPicSlide = _vodPicSlide;
        this.time = _time;
        this.sourceId = _sourceId;
        this.position = _position;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HistoryVideo that = (HistoryVideo) o;
        // Calls videoName.equals, so the receiving object needs a non-null videoName; other fields
        // do not count.
        return videoId == that.videoId && videoName.equals(that.videoName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping the two methods consistent.
        return Objects.hash(videoId, videoName);
    }

    @Override
    public String toString() {
        return "HistoryVideo{" +
                "typeId=" + typeId +
                ", typePid=" + typePid +
                ", videoId=" + videoId +
                ", videoName='" + videoName + '\'' +
                ", collection='" + collection + '\'' +
                ", progress=" + progress +
                ", vodPic='" + vodPic + '\'' +
                ", vodPicSlide='" + vodPicSlide + '\'' +
                ", time=" + time +
                ", sourceId='" + sourceId + '\'' +
                ", position=" + position +
                ", server_url='" + server_url + '\'' +
                '}';
    }
}
