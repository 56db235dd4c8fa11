/*
 * Drives an error panel that holds a message and a retry button. A constructor finds the three
 * views by id inside an activity or a root view. showError makes the panel visible with a default
 * or given text and binds the button, and dismiss hides the panel and unbinds the button. A retry
 * click goes to the listener stored by setAgainLoadListener, which is read at click time, so it
 * can be set before or after showError.
 */
package com.welsalio.app.utlis.often;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjmore.wuyu.R;

/**
 * 数据加载异常错误提示
 */
public class DataLoadError {

    private RelativeLayout errorLayout;
    private Button againLoadButton;
    private TextView errorMessage;

    /**
     * Null until setAgainLoadListener is called; retry clicks are then ignored.
     */
    private AgainLoadErrorListener retryListener;

    public DataLoadError(Activity mainActivity) {
        this.errorLayout = mainActivity.findViewById(R.id.error_layout);
        this.againLoadButton = mainActivity.findViewById(R.id.again_load);
        this.errorMessage = mainActivity.findViewById(R.id.error_message);
    }
    /**
     * The lookups search inside the given view, so it must contain these ids; a missing id leaves
     * that field null for the later calls.
     */
    public DataLoadError(View errorLayout) {
        this.errorLayout = errorLayout.findViewById(R.id.error_layout);
        this.againLoadButton = errorLayout.findViewById(R.id.again_load);
        this.errorMessage = errorLayout.findViewById(R.id.error_message);
    }

    private void onRetryClick(View view) {
        if (retryListener != null) {
            retryListener.error();
        }
    }

    /**
     * Does the same as onRetryClick; this is the handler bound by showError(String).
     */
    private void onRetryErrorClick(View view) {
        if (retryListener != null) {
            retryListener.error();
        }
    }

    /**
     * 隐藏错误布局
     */
    public void dismiss() {
        this.errorLayout.setVisibility(View.GONE);
        // Clearing the handler keeps a hidden button from still starting a reload.
        this.againLoadButton.setOnClickListener(null);
    }

    /**
     * 设置重新加载监听
     */
    public void setAgainLoadListener(AgainLoadErrorListener listener) {
        this.retryListener = listener;
    }

    /**
     * 显示错误布局
     */
    public void showError() {
        this.errorLayout.setVisibility(View.VISIBLE);
        this.errorMessage.setText("加载失败，请重试");
        this.againLoadButton.setOnClickListener(this::onRetryClick);
    }

    public void showError(String msg) {
        this.errorLayout.setVisibility(View.VISIBLE);
        this.errorMessage.setText(msg);
        this.againLoadButton.setOnClickListener(this::onRetryErrorClick);
    }

    public interface AgainLoadErrorListener {
        void error();
    }
}
