/*
 * Holds one video download task: its source addresses, names, cover, category, filter settings and
 * live progress. The entity is Java-serializable, but the transient fields (segment count, task
 * id, current size and speed) are left out of that form, so after deserialization they read as 0
 * or null. Some setters return the entity for chaining and others return nothing. setOriginalUrl
 * and setName also fill key and subName, and DownloadFileUtil matches stored tasks by key and
 * names each task's folder from an MD5 of videoId.
 */
package com.downloader.entry;

import com.downloader.util.DownloadFileUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class VideoDownEntity implements Serializable, Comparable<VideoDownEntity> {


    private Map<String, String> header;// 请求头
    private String videoId; //原始Id
    private String sourceId;
    /**
     * Normally set by setOriginalUrl to the 32-character MD5 hex of originalUrl;
     * DownloadFileUtil's delete helpers compare tasks by this value.
     */
    private String key;
    private String originalUrl; //原始地址
    private String downloadUrl;
    private String name; //视频名称
    private String subName;//视频名称 + .mp4
    private String pictureUrl; //视频封面
    private long fileSize; //视频大小
    /**
     * Stamped when the object is built; setCreateTime overwrites it, and compareTo orders tasks by
     * it.
     */
    private long createTime = System.currentTimeMillis(); //创建时间
    private TaskState status = TaskState.NO_START; //状态
    private double currentProgress; //当前进度
    private transient int tsSize; //所有视频切割的数量
    private transient long taskId;
    private transient long currentSize; //当前视频大小
    private transient String currentSpeed; //当前下载速度
    /**
     * Part of getLocalDanmakuFileName, so two items with the same videoId and name are told apart
     * by it.
     */
    private int position;//当前视频的位置
    private String danmukus;//批量弹幕
    private String analysisUrl;
    private String player_core;//播放内核
    private boolean isActivate;//是否激活该视频


    private int isTsFilter; //是否需要过滤m3u8文件
    private int typeId; //视频分类
    private int parentTypeId; //视频分类
    private String typeName; //视频类型名称
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * here.
     */
    private List<String> tsFilter; //过滤关键词
    private String cover; //视频封面


    @Override
    public int compareTo(VideoDownEntity entity) {
        // The arguments are reversed so newer tasks sort first: with this.createTime 200 and
        // entity.createTime 100, Long.compare(100, 200) is -1, which places this before entity.
        return Long.compare(entity.createTime, this.createTime);
    }

    public String getAnalysisUrl() {
        return analysisUrl;
    }

    public String getCover() {
        return cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getCurrentProgress() {
        return currentProgress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public String getDanmukus() {
        return danmukus;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Returns the stored map itself, so a caller that modifies it changes this entity's headers.
     */
    public Map<String, String> getHeader() {
        return header;
    }

    public int getIsTsFilter() {
        return isTsFilter;
    }

    public String getKey() {
        return key;
    }

    /**
     * Joins videoId, name and position with hyphens: videoId "v1", name "Ep" and position 3 give
     * "v1-Ep-3", and a null field appears as the text "null".
     */
    public String getLocalDanmakuFileName() {
        return videoId + "-" + name + "-" + position;
    }

    public String getName() {
        return name;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPlayer_core() {
        return player_core;
    }

    public int getPosition() {
        return position;
    }

    public String getSourceId() {
        return sourceId;
    }

    public TaskState getStatus() {
        return status;
    }

    public String getSubName() {
        return subName;
    }

    public long getTaskId() {
        return taskId;
    }

    public List<String> getTsFilter() {
        return tsFilter;
    }

    public int getTsSize() {
        return tsSize;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isActivate() {
        return isActivate;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
    }

    public void setAnalysisUrl(String analysisUrl) {
        this.analysisUrl = analysisUrl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public VideoDownEntity setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public VideoDownEntity setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
        return this;
    }

    public VideoDownEntity setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
        return this;
    }

    public VideoDownEntity setCurrentSpeed(String currentSpeed) {
        this.currentSpeed = currentSpeed;
        return this;
    }

    public void setDanmukus(String danmukus) {
        this.danmukus = danmukus;
    }

    public VideoDownEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public VideoDownEntity setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public void setIsTsFilter(int isTsFilter) {
        this.isTsFilter = isTsFilter;
    }

    public VideoDownEntity setKey(String key) {
        // Replaces the key computed by setOriginalUrl, so whichever of the two runs last decides
        // the key.
        this.key = key;
        return this;
    }

    public void setName(String name) {
        this.name = name;
        // Keeps subName in step with name, so "Ep1" gives "Ep1.mp4"; a later setSubName overrides
        // it, and a later setName overwrites that again.
        this.subName = name + ".mp4";
    }

    public void setOriginalUrl(String originalUrl) {
        // The key is recomputed on every call, so changing the URL also changes the task's
        // identity as DownloadFileUtil's delete helpers see it.
        this.key = DownloadFileUtil.md5(originalUrl);
        this.originalUrl = originalUrl;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public VideoDownEntity setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public void setPlayer_core(String player_core) {
        this.player_core = player_core;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public VideoDownEntity setStatus(TaskState status) {
        // Only replaces the stored state; nothing here checks whether the move from one TaskState
        // to another is valid.
        this.status = status;
        return this;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public VideoDownEntity setTaskId(long taskId) {
        this.taskId = taskId;
        return this;
    }

    public void setTsFilter(List<String> tsFilter) {
        this.tsFilter = tsFilter;
    }

    public VideoDownEntity setTsSize(int tsSize) {
        this.tsSize = tsSize;
        return this;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        // Lists most fields but leaves out isActivate, isTsFilter, typeId, parentTypeId, typeName,
        // tsFilter and cover.
        return "VideoDownEntity{" +
                "header=" + header +
                ", videoId='" + videoId + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", key='" + key + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", name='" + name + '\'' +
                ", subName='" + subName + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", fileSize=" + fileSize +
                ", createTime=" + createTime +
                ", status=" + status +
                ", currentProgress=" + currentProgress +
                ", tsSize=" + tsSize +
                ", taskId=" + taskId +
                ", currentSize=" + currentSize +
                ", currentSpeed='" + currentSpeed + '\'' +
                ", position=" + position +
                ", danmukus='" + danmukus + '\'' +
                ", analysisUrl='" + analysisUrl + '\'' +
                ", player_core='" + player_core + '\'' +
                '}';
    }
}
