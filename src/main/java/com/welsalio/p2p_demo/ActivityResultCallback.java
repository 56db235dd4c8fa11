/*
 * Handles the result of the file picker that openSelectFile starts with request code 200 for one
 * peer connection. A picked result is passed as a FilePickedRunnable to ThreadUtils.fromPost, and
 * a successful result with no data shows an error toast.
 */
package com.welsalio.p2p_demo;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.cx.p2p.core.P2PPeerConnection;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.ThreadUtils;

import es.dmoral.toasty.Toasty;

class ActivityResultCallback implements CXActivityResult.OnActivityResultListener {
    final P2PDemoActivity activity;
    final P2PPeerConnection connection;

    ActivityResultCallback(P2PDemoActivity activity, P2PPeerConnection connection) {
        this.activity = activity;
        this.connection = connection;
    }

    @Override
    public void callBack(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with any other request code, and cancelled picks, are ignored without a message.
        if (200 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    ThreadUtils.fromPost(new FilePickedRunnable(this, data));
                } else {
                    Toasty.error(activity, "请选择文件").show();
                }
            }
        }
    }
}
