/*
 * Receives the result of the score submission sent from PicassoFallbackCallback and only logs
 * success or failure under the NATIVE-LOG tag.
 */
package com.welsalio.app.view.activity.video;

import android.util.Log;

import com.welsalio.app.api.callback.ResultCallback;

class ScoreSubmitCallback extends ResultCallback<Object> {
    final PicassoFallbackCallback fallbackCallback;

    ScoreSubmitCallback(PicassoFallbackCallback fallbackCallback) {
        this.fallbackCallback = fallbackCallback;
    }

    public void error(String message) {
        Log.e("NATIVE-LOG", "豆瓣处理失败");
    }

    public void success(Object result) {
        Log.e("NATIVE-LOG", "豆瓣处理成功");
    }
}
