/*
 * An error overlay that hides itself through dismiss() once its view is built and turns taps on
 * the retry button into retry() on an optional OnButtonClickListener; with no listener set, taps
 * do nothing.
 */
package com.welsalio.socket.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.video_components.BaseComponent;

public class TogetherErrorView extends BaseComponent {

    /**
     * Each setOnButtonClickListener call replaces it; passing null turns retry taps off.
     */
    private OnButtonClickListener retryListener;

    public TogetherErrorView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_error_view;
    }

    @Override
    public void initView() {
        dismiss();
        findViewById(R.id.retry_button).setOnClickListener(v -> onRetryClicked(v));
    }

    private void onRetryClicked(View v) {
        if (retryListener != null) {
            retryListener.retry();
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {}

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        retryListener = listener;
    }

    public interface OnButtonClickListener {
        void retry();
    }
}
