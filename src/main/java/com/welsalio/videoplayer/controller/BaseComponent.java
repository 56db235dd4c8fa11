package com.welsalio.videoplayer.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of a component view: it inflates {@link #getLayoutId()} (0 for none), then calls
 * {@link #initView()}, keeps the wrapper given in {@link #attach} and ignores every controller
 * callback that a subclass does not override.
 */
public abstract class BaseComponent extends FrameLayout implements IControlComponent {

    protected ControlWrapper controlWrapper;

    public BaseComponent(@NonNull Context context) {
        super(context);
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        initView();
    }

    public abstract int getLayoutId();

    /** Runs after the layout is inflated, so findViewById works here. */
    public abstract void initView();

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
    }
}
