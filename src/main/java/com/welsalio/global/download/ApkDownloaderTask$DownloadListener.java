/*
 * Callbacks a download reports through: progress range, progress steps, finished file path,
 * failure.
 */
package com.welsalio.global.download;

public interface ApkDownloaderTask$DownloadListener {
        void prepare(long maxProgress);
        void onProgressUpdate(int progress);
        void onDownloadComplete(String filePath);
        void onError();
    }
