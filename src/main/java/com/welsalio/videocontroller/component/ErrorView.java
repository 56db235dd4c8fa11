package com.welsalio.videocontroller.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;

/**
 * Overlay shown when playback fails, with a retry button. Retry calls the listener, or plays the
 * same address again when none is set.
 */
public class ErrorView extends BaseComponent {

    private ErrorListener errorListener;

    public ErrorView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_error_view;
    }

    @Override
    public void initView() {
        setVisibility(GONE);
        findViewById(R.id.status_btn).setOnClickListener(v -> retry());
    }

    private void retry() {
        setVisibility(GONE);
        if (errorListener != null) {
            errorListener.retry();
        } else {
            controlWrapper.replay(false);
        }
    }

    /**
     * Hides the overlay, for a page that loads another video.
     */
    public void clear() {
        setVisibility(GONE);
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == -1) {
            bringToFront();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public interface ErrorListener {
        void retry();
    }
}
