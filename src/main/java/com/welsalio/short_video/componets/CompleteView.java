/*
 * Turns play state 5 into either a completion or a reload request, judged by how far the last
 * reported position is from the end. setProgress stores the position and duration for that check,
 * and it asks for a reload from 0 when both are 0.
 */
package com.welsalio.short_video.componets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welsalio.video_components.BaseComponent;

public class CompleteView extends BaseComponent {

    public CompleteView(@NonNull Context context) {
        super(context);
    }

    /**
     * This margin is in the same units as position and duration.
     */
    private int reloadThreshold = 10000;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private int position;
    private int duration;

    @Override
    public void setProgress(int duration, int position) {
        this.position = position;
        this.duration = duration;
        if (position == 0 && duration == 0) {
            if (this.completeListener != null) completeListener.onReload(0);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 5) {
            if (this.completeListener != null) {
                // Example: position 30000 with duration 60000 gives 40000 < 60000, so playback
                // reloads at 30000. Position 55000 gives 65000, which is not below 60000, so
                // playback completes. With no listener set, state 5 does nothing.
                if (this.position + this.reloadThreshold < this.duration) {
                    this.completeListener.onReload(this.position);
                    return;
                }
                this.completeListener.onComplete();
            }
        }
    }

    private OnVideoCompleteListener completeListener;

    public void setOnVideoCompleteListener(OnVideoCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public interface OnVideoCompleteListener {
        void onComplete();

        void onReload(int position);
    }
}
