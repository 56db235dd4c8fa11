/*
 * Handles the outcome of the Picasso retry. Success only logs. Failure records a time via
 * DouBanInfoHandler.putExecuteTime and submits a score request with empty strings for the three
 * trailing fields.
 */
package com.welsalio.app.view.activity.video;

import android.util.Log;

import com.welsalio.app.view.activity.video.handler.DouBanInfoHandler;
import com.squareup.picasso.Callback;

class PicassoFallbackCallback implements Callback {
    final DouBanPicListener listener;

    PicassoFallbackCallback(DouBanPicListener listener) {
        this.listener = listener;
    }

    public void onError(Exception e) {
        Log.e("豆瓣处理", "picasso图片加载失败");
        DouBanInfoHandler.putExecuteTime(this.listener.information.vod_id, listener.activity);
        this.listener.activity.api.submitDouBanScore(this.listener.information.vod_id, this.listener.information.vod_name, "", "", "").enqueue(new ScoreSubmitCallback(this));
    }

    public void onSuccess() {
        Log.e("豆瓣处理", "picasso图片加载成功");
    }
}
