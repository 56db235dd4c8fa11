/*
 * Sends activity results to one shared listener held by a lazily created singleton. The last
 * listener registered through with().callBack receives every later result until it is replaced.
 */
package com.welsalio.global;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class CXActivityResult {
    private static CXActivityResult instance;
    private OnActivityResultListener callback;

    /**
     * Results that arrive before any registration, or while the listener is null, are dropped.
     */
    public static void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (instance != null && instance.callback != null) {
            instance.callback.callBack(requestCode, resultCode, intent);
        }
    }

    public interface OnActivityResultListener {
        void callBack(int requestCode, int resultCode, @Nullable Intent intent);
    }

    public static CXActivityResult with() {
        if (instance == null)
            instance = new CXActivityResult();
        return instance;
    }

    public void callBack(OnActivityResultListener listener) {
        callback = listener;
    }
}
