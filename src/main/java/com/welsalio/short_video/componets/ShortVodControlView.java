/*
 * Seek bar component that follows playback and lets the user seek by dragging. The player pushes
 * duration and position through setProgress, and play states 3 and 4 start and stop those progress
 * updates through the controlWrapper. Releasing the bar seeks to its position and starts playback.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.video_components.BaseComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class ShortVodControlView extends BaseComponent {
    public ShortVodControlView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_vod_layout;
    }


    @Override
    public void initView() {
        progressTips = (TextView) findViewById(R.id.v_progress_tips);

        progressSeekBar = (SeekBar) findViewById(R.id.v_process);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // This also runs when setProgress moves the bar, since SeekBar reports programmatic
            // changes with fromUser false, so the tips text is updated even while it is hidden.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 这里更新文本显示当前进度值
                String currentTime = PlayerUtils.stringForTime(progress);
                String maxTime = PlayerUtils.stringForTime(progressSeekBar.getMax());
                progressTips.setText(currentTime + " / " + maxTime);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                progressTips.setVisibility(VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                progressTips.setVisibility(GONE);
                // The seek goes before start so that playback resumes from the dragged position.
                controlWrapper.seekTo(seekBar.getProgress());
                controlWrapper.start();
            }
        });
    }

    private TextView progressTips;
    private SeekBar progressSeekBar;

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 3:
                this.controlWrapper.startProgress();
                break;
            case 4:
                this.controlWrapper.stopProgress();
                break;
        }

    }

    @Override
    public void setProgress(int duration, int position) {
        Log.i("进度", "position=" + position + ",duration=" + duration);
        // A zero duration is skipped so the bar never gets a max of 0. Otherwise the max is set
        // first so that the position is not clamped to an older, smaller max.
        if (duration == 0) return;
        progressSeekBar.setMax(duration);
        progressSeekBar.setProgress(position);
    }
}
