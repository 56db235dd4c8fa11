/*
 * Playback bar for on-demand chat video: a seek bar plus current-time and total-time labels,
 * inside a layout that appears and disappears with the controller. When the user drags, the
 * current-time label updates and a seek goes through controlWrapper. Progress refresh and
 * auto-hide are paused while the finger is down. setProgress feeds duration, position and buffered
 * position into the bar and labels, and play-state callbacks hide or reset the component.
 */
package com.welsalio.chat.play_component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.video_components.BaseComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class ChatVodController extends BaseComponent {
    private LinearLayout controlLayout;

    private TextView beforeTimeView;
    private TextView afterTimeView;
    private SeekBar progressBar;

    public ChatVodController(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_vod_controller;
    }

    @Override
    public void initView() {
        controlLayout = findViewById(R.id.layout);
        beforeTimeView = findViewById(R.id.video_before_time);
        afterTimeView = findViewById(R.id.video_after_time);
        progressBar = findViewById(R.id.progress_view);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates made in code, as from setProgress, also fire this callback; returning
                // here stops them from issuing seeks.
                if (!fromUser) {
                    return;
                }
                long duration = controlWrapper.getDuration();
                // Scales the bar position to the media duration. For example, duration 60000, max
                // 100 and progress 25 give 15000 for the label.
                long newPosition = (duration * progress) / progressBar.getMax();
                if (beforeTimeView != null) beforeTimeView.setText(PlayerUtils.stringForTime((int) newPosition));

                controlWrapper.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动时暂停进度刷新
                controlWrapper.stopProgress();
                //拖动时取消自动隐藏
                controlWrapper.stopFadeOut();

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //重新开始刷新进度
                controlWrapper.startProgress();
                //重新启动隐藏
                controlWrapper.startFadeOut();
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 1, 2 and 8 only hide the component. States 0 and 5 also clear both primary
        // and secondary progress. State 3 shows the component with the inner control layout hidden
        // and starts progress updates. Any other state changes nothing.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 0:
                setVisibility(GONE);
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                break;
            case 3:
                controlLayout.setVisibility(View.GONE);
                controlWrapper.startProgress();
                setVisibility(VISIBLE);
                break;
            case 5:
                setVisibility(GONE);
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Both branches start the same animation, so the caller supplies the right in or out
        // animation; with a null anim the layout just switches visibility.
        if (isVisible) {
            controlLayout.setVisibility(View.VISIBLE);
            if (anim != null) {
                controlLayout.startAnimation(anim);
            }
        } else {
            controlLayout.setVisibility(GONE);
            if (anim != null) {
                controlLayout.startAnimation(anim);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // A duration of zero or less disables dragging and leaves the bar's max and progress as
        // they were.
        if (duration > 0) {
            progressBar.setEnabled(true);
            progressBar.setMax(duration);
            progressBar.setProgress(position);
        } else {
            progressBar.setEnabled(false);
            progressBar.setSecondaryProgress(0);
        }
        // Runs for every duration, so the secondary progress cleared above is set again right away
        // to the buffered position.
        long bufferedPosition = controlWrapper.getBufferedPosition();
        progressBar.setSecondaryProgress((int) bufferedPosition);
        String currentTime = PlayerUtils.stringForTime(position);
        String totalTime = PlayerUtils.stringForTime(duration);
        beforeTimeView.setText(currentTime);
        afterTimeView.setText(totalTime);
    }
}
