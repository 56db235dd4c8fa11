package com.welsalio.videocontroller.component;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;
import com.welsalio.videoplayer.controller.IGestureComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

/**
 * Shows what a slide on the controller changes: the target position, or the brightness or
 * volume in percent.
 */
public class GestureView extends BaseComponent implements IGestureComponent {

    private TextView percentText;
    private ProgressBar percentBar;

    public GestureView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_gesture_control_view;
    }

    @Override
    public void initView() {
        setVisibility(GONE);
        percentText = findViewById(R.id.tv_percent);
        percentBar = findViewById(R.id.pro_percent);
    }

    @Override
    public void onStartSlide() {
        bringToFront();
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        percentBar.setVisibility(GONE);
        percentText.setText(PlayerUtils.stringForTime(slidePosition) + " / " + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        showPercent(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        showPercent(percent);
    }

    private void showPercent(int percent) {
        percentBar.setVisibility(VISIBLE);
        percentBar.setProgress(percent);
        percentText.setText(percent + "%");
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == -1 || playState == 0 || playState == 1 || playState == 5) {
            setVisibility(GONE);
        }
    }
}
