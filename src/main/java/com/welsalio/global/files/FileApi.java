package com.welsalio.global.files;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and saves one file in the public Download folder; the listener names the file and its
 * folder, gets the stream and hears the outcome.
 */
public interface FileApi {

    void readFile(Context context, OnFileStateListener<InputStream> listener);

    void saveFile(Context context, OnFileStateListener<OutputStream> listener);
}
