package com.welsalio.videocontroller.component;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;

/**
 * The "casting" overlay of local playback: the cast progress bar and the stop button, whose
 * actions the page sets.
 */
public class LocalScreenView extends BaseComponent {

    private Animation showAnimation;
    private Animation hideAnimation;

    public LocalScreenView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_screen_view_layout;
    }

    @Override
    public void initView() {
        setVisibility(GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
    }

    @Override
    public void show() {
        bringToFront();
        setVisibility(VISIBLE);
        startAnimation(showAnimation);
    }

    public void clear() {
        setVisibility(GONE);
        startAnimation(hideAnimation);
    }
}
