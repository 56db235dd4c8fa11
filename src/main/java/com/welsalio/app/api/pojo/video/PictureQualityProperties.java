/*
 * Holds one quality variant of a video: id, URL, display name, priority, a direct-link flag and a
 * VideoType. The constructor sets all six together, and setters can change them later.
 * DataTransition success callbacks pass a list of these next to the chosen URL. The class is
 * final, so it cannot be subclassed, and it defines no equals or hashCode, so instances compare by
 * identity.
 */
package com.welsalio.app.api.pojo.video;

import com.welsalio.app.enumeration.VideoType;

public final class PictureQualityProperties {
    private String id;
    private String url;
    private String pictureName;
    /**
     * Only stored; nothing in this class sorts or compares by it.
     */
    private int priority;
    private boolean isStraightChain;
    private VideoType type;

    public PictureQualityProperties(String id, String url, String pictureName, int priority, boolean isStraightChain, VideoType type) {
        this.id = id;
        this.url = url;
        this.pictureName = pictureName;
        this.priority = priority;
        this.isStraightChain = isStraightChain;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getPictureName() {
        return pictureName;
    }

    public int getPriority() {
        return priority;
    }


    public VideoType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Getter and setter follow the boolean bean pattern, isStraightChain and setStraightChain, for
     * the field of the same name.
     */
    public boolean isStraightChain() {
        return isStraightChain;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStraightChain(boolean straightChain) {
        isStraightChain = straightChain;
    }

    public void setType(VideoType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints all six fields; type uses the enum's own toString.
     */
    @Override
    public String toString() {
        return "PictureQualityProperties{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", pictureName='" + pictureName + '\'' +
                ", priority=" + priority +
                ", isStraightChain=" + isStraightChain +
                ", type=" + type +
                '}';
    }
}
