package com.welsalio.global.files;

import java.io.File;

/**
 * Names a file for a {@link FileApi} call, works on its stream and hears the outcome.
 *
 * @param <Stream> InputStream when reading, OutputStream when saving
 */
public interface OnFileStateListener<Stream> {

    String getFileName();

    /**
     * The folder under Download; empty for Download itself.
     */
    String getDirName();

    /**
     * Reads or writes the file; file is null when the file has no path (MediaStore).
     */
    void onExecute(Stream stream, File file) throws Exception;

    void onStart();

    /**
     * Called at the end, whatever the outcome.
     */
    void onComplete();

    /**
     * Called at the end, after a success.
     */
    void onSuccessComplete();

    void onSuccess();

    void onError(String msg);
}
