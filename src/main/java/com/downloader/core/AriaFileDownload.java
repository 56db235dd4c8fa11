package com.downloader.core;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.task.DownloadTask;
import com.downloader.db.TaskDao;
import com.downloader.entry.TaskState;
import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads {@link VideoDownEntity} tasks through Aria and publishes their state: to the task's own
 * listener, to the global listener, to {@link #downloadCallback} and to the task table.
 */
public class AriaFileDownload implements DownloadTaskListener {

    /**
     * Set by register(); DownloadFileUtil reads it when it first loads.
     */
    public static Context context;

    /**
     * Called when the user taps a failed task, to resolve the video again.
     */
    public static DownloadListener listener;

    /**
     * Progress of every task, for the downloading list.
     */
    public static MutableLiveData<VideoDownEntity> downloadCallback = new MutableLiveData<>();

    private static OnDownloadStateListener globalListener;

    private static AriaFileDownload instance;

    /**
     * Tasks by their download URL, which is Aria's task key.
     */
    private final Map<String, VideoDownEntity> tasks = new HashMap<>();

    private final Map<String, OnDownloadStateListener> listeners = new HashMap<>();

    public static synchronized AriaFileDownload getInstance() {
        if (instance == null) {
            instance = new AriaFileDownload();
        }
        return instance;
    }

    public void register(Application application) {
        context = application;
        Aria.init(application);
        Aria.download(this).register();
    }

    public static void setGlobalOnDownloadStateListener(OnDownloadStateListener onDownloadStateListener) {
        globalListener = onDownloadStateListener;
    }

    public static void download(VideoDownEntity entity) {
        download(entity, null);
    }

    public static void download(VideoDownEntity entity, OnDownloadStateListener onDownloadStateListener) {
        AriaFileDownload self = getInstance();
        String url = entity.getDownloadUrl();
        self.tasks.put(url, entity);
        if (onDownloadStateListener != null) {
            self.listeners.put(url, onDownloadStateListener);
        }
        // The file itself sits at the video's download path, which the offline players open.
        File file = DownloadFileUtil.getDownloadPath(entity.getVideoId());
        file.getParentFile().mkdirs();
        com.arialyy.aria.core.common.HttpOption option = new com.arialyy.aria.core.common.HttpOption();
        if (entity.getHeader() != null) {
            option.addHeaders(entity.getHeader());
        }
        long held = self.heldTask(url);
        if (held > 0) {
            // Aria holds this file's unfinished task (paused or failed): it goes on from its part.
            com.arialyy.aria.core.download.target.HttpNormalTarget normal = Aria.download(self).load(held).option(option);
            if (url.contains(".m3u8")) {
                normal.m3u8VodOption(new M3U8VodOption()).resume();
            } else {
                normal.resume();
            }
            entity.setTaskId(held);
        } else {
            HttpBuilderTarget target = Aria.download(self).load(url)
                    .setFilePath(file.getPath(), true);
            if (url.contains(".m3u8")) {
                target.m3u8VodOption(new M3U8VodOption());
            }
            entity.setTaskId(target.option(option).ignoreFilePathOccupy().create());
        }
        entity.setStatus(TaskState.PREPARE);
        // A resumed or re-resolved task is already stored under its key.
        TaskDao.deleteTask(entity.getKey());
        TaskDao.save(entity);
        self.dispatch(url, null);
    }

    public void stopTask(VideoDownEntity entity) {
        // The id is kept in memory only: a row read from the task table finds it by its url.
        long id = entity.getTaskId() > 0 ? entity.getTaskId() : heldTask(entity.getDownloadUrl());
        if (id > 0) {
            Aria.download(this).load(id).stop();
        }
        entity.setStatus(TaskState.PAUSE);
        TaskDao.updateTaskState(entity.getKey(), TaskState.PAUSE);
    }

    /** Aria's id of the unfinished task it holds for a url (its records outlive a stop), or -1. */
    private long heldTask(String url) {
        DownloadEntity held = Aria.download(this).getFirstDownloadEntity(url);
        return held == null || held.isComplete() ? -1 : held.getId();
    }

    private void update(DownloadTask task, TaskState state) {
        VideoDownEntity entity = tasks.get(task.getKey());
        if (entity == null) {
            return;
        }
        entity.setStatus(state);
        // The list reads a fraction; Aria counts 0-100.
        entity.setCurrentProgress(task.getPercent() / 100.0);
        entity.setCurrentSize(task.getCurrentProgress());
        entity.setCurrentSpeed(task.getConvertSpeed());
        if (task.getFileSize() > 0) {
            entity.setFileSize(task.getFileSize());
            TaskDao.updateTaskFileSize(entity.getKey(), task.getFileSize());
        }
        TaskDao.updateTaskState(entity.getKey(), state);
        downloadCallback.postValue(entity);
        dispatch(task.getKey(), state);
    }

    private void dispatch(String url, TaskState state) {
        VideoDownEntity entity = tasks.get(url);
        OnDownloadStateListener[] targets = {listeners.get(url), globalListener};
        for (OnDownloadStateListener l : targets) {
            if (l == null) {
                continue;
            }
            if (state == null) {
                l.onPre();
            } else if (state == TaskState.DOWNLOADING) {
                l.onTaskRunning(entity);
            } else if (state == TaskState.PAUSE) {
                l.onTaskStop(entity);
            } else if (state == TaskState.ERROR) {
                l.onTaskFail(entity);
            } else if (state == TaskState.COMPLETE) {
                l.onComplete(entity);
            }
        }
        if (state == TaskState.COMPLETE || state == TaskState.ERROR) {
            listeners.remove(url);
        }
    }

    @Override
    public void onWait(DownloadTask task) {
        update(task, TaskState.PREPARE);
    }

    @Override
    public void onPre(DownloadTask task) {
    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        update(task, TaskState.DOWNLOADING);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        update(task, TaskState.DOWNLOADING);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        update(task, TaskState.PAUSE);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        update(task, TaskState.PAUSE);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        if (task != null) {
            update(task, TaskState.ERROR);
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        update(task, TaskState.COMPLETE);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        update(task, TaskState.DOWNLOADING);
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    public interface OnDownloadStateListener {
        void onPre();

        void onTaskRunning(VideoDownEntity task);

        void onTaskStop(VideoDownEntity task);

        void onTaskFail(VideoDownEntity task);

        void onComplete(VideoDownEntity task);
    }

    public interface DownloadListener {
        void error(VideoDownEntity task);
    }
}
