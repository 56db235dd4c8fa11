/*
 * Callbacks for a download's lifecycle; pause, progress and success pass the task entity, and
 * errors pass only the throwable.
 */
package com.downloader.listener;

import com.downloader.entry.VideoDownEntity;

public interface DownloadListener {

    void onPause(VideoDownEntity entity);

    void onStart();

    void onProgress(VideoDownEntity entity);

    void onSuccess(VideoDownEntity entity);

    void onError(Throwable error);
}
