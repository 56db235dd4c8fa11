/*
 * Receives an upload's start, its percentage progress, and either a failure message or the
 * finished entity.
 */
package com.welsalio.chat.upload;

public interface OnUploadFileListener {
    void onFailure(String message);
    void onSuccess(FileEntity entity);
    void onProgress(int progress);
    void onStart();
}
