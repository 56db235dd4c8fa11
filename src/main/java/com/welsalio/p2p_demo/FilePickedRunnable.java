/*
 * Turns the picked Uri into a local File with uriToFileApiQ and sends it over the callback's
 * connection; sendFile reports a null or missing file.
 */
package com.welsalio.p2p_demo;

import android.content.Intent;

import java.io.File;

class FilePickedRunnable implements Runnable {
    final ActivityResultCallback callback;
    final Intent intent;

    FilePickedRunnable(ActivityResultCallback callback, Intent intent) {
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public void run() {
        File file = P2PDemoActivity.uriToFileApiQ(intent.getData(), callback.activity);
        callback.activity.sendFile(callback.connection, file);
    }
}
