/*
 * Holds one collected video's identifiers, category names, display text and image, plus a playback
 * progress and a collection string. All fields are private and are reached only through getters
 * and setters.
 */
package com.welsalio.app.view.obj.collection;

/**
 * Three constructors fill different subsets of fields; any field a constructor skips keeps its
 * Java default (0 or null).
 */
public class UserCollectionObj {
    private int typeId;
    private int typePid;
    private int videoId;
    private String typeName;
    private String area;
    private String remarks;
    private String videoName;
    private String videoPic;

    /**
     * Stays 0 unless the ten-argument constructor or setProgress sets it.
     */
    private long progress;

    /**
     * Null unless set by the nine- or ten-argument constructor or by setCollection.
     */
    private String collection;
    /**
     * Leaves every int 0, progress 0 and every String null; setters fill it afterwards.
     */
    public UserCollectionObj(){

    }

    /**
     * Leaves progress at 0 and collection null.
     */
    public UserCollectionObj(int _typeId, int _typePid, int _videoId, String _typeName, String _area, String _remarks, String _videoName, String _videoPic) {
        this.typeId = _typeId;
        this.typePid = _typePid;
        this.videoId = _videoId;
        this.typeName = _typeName;
        this.area = _area;
        this.remarks = _remarks;
        this.videoName = _videoName;
        this.videoPic=_videoPic;
    }

    /**
     * The only constructor that sets every field.
     */
    public UserCollectionObj(int _typeId, int _typePid, int _videoId, String _typeName, String _area, String _remarks, String _videoName, String _videoPic, long _progress, String _collection) {
        this.typeId = _typeId;
        this.typePid = _typePid;
        this.videoId = _videoId;
        this.typeName = _typeName;
        this.area = _area;
        this.remarks = _remarks;
        this.videoName = _videoName;
        this.videoPic=_videoPic;
        this.progress=_progress;
        this.collection=_collection;
    }

    /**
     * Sets collection but leaves progress at 0.
     */
    public UserCollectionObj(int _typeId, int _typePid, int _videoId, String _typeName, String _area, String _remarks, String _videoName, String _videoPic, String _collection) {
        this.typeId = _typeId;
        this.typePid = _typePid;
        this.videoId = _videoId;
        this.typeName = _typeName;
        this.area = _area;
        this.remarks = _remarks;
        this.videoName = _videoName;
        this.videoPic=_videoPic;

        this.collection=_collection;
    }

    public String getArea() {
        return area;
    }

    public String getCollection() {
        return collection;
    }

    public long getProgress() {
        return progress;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypePid() {
        return typePid;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setArea(String _area){
        this.area=_area;
    }

    public void setCollection(String _collection) {
        this.collection = _collection;
    }

    public void setProgress(long _progress) {
        this.progress = _progress;
    }

    public void setRemarks(String _remarks) {
        this.remarks = _remarks;
    }

    public void setTypeId(int _typeId) {
        this.typeId = _typeId;
    }

    public void setTypeName(String _typeName) {
        this.typeName = _typeName;
    }

    public void setTypePid(int _typePid) {
        this.typePid = _typePid;
    }

    public void setVideoId(int _videoId) {
        this.videoId = _videoId;
    }

    public void setVideoName(String _videoName) {
        this.videoName = _videoName;
    }

    public void setVideoPic(String _videoPic) {
        this.videoPic = _videoPic;
    }

    @Override
    public String toString() {
        // Lists every field, quoting the Strings, so null Strings print as 'null'.
        return "UserCollectionObj{" +
                "typeId=" + typeId +
                ", typePid=" + typePid +
                ", videoId=" + videoId +
                ", typeName='" + typeName + '\'' +
                ", area='" + area + '\'' +
                ", remarks='" + remarks + '\'' +
                ", videoName='" + videoName + '\'' +
                ", videoPic='" + videoPic + '\'' +
                ", progress=" + progress +
                ", collection='" + collection + '\'' +
                '}';
    }
}
