/*
 * A hidden panel built from the dkplayer_layout_vod_dm_send layout. A tap on its container hides
 * it and then notifies an optional OnListener. setClickStart swaps that handler for one that
 * starts playback through the attached ControlWrapper, so afterwards taps neither hide the panel
 * nor notify the listener. Play state 5 also hides it.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

/**
 * 跟随播放器生命周期内置控制组件
 */
public class MyDiyView2 extends FrameLayout implements IControlComponent {

    /**
     * Set by attach; only the setClickStart listener reads it.
     */
    private ControlWrapper controlWrapper;

    public MyDiyView2(@NonNull Context context) {
        super(context);
        // Hidden until something outside this class makes it visible.
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_dm_send, this, true);

        // Only taps that no child view consumes reach this handler.
        setOnClickListener(this::hideOnClick);


    }


    public MyDiyView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_dm_send, this, true);


        setOnClickListener(this::hideOnClick);

    }

    public MyDiyView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_dm_send, this, true);

        setOnClickListener(this::hideOnClick);

    }


    private void hideOnClick(View view) {
        // The panel is hidden before the listener runs, so the listener sees it already gone.
        setVisibility(GONE);
        if (onListener != null) {
            onListener.onClick();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onFullScreen(boolean init) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        //可见性变化时回调
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        //播放器可见时回调
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {


        //播放状态下回调

        if (playState == 5) {
            // Hidden at once, without an animation and without checking the current visibility.
            setVisibility(GONE);
        }
    }


    @Override
    public void setProgress(int duration, int position) {
        //滚动进度变化时回调
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        //锁定状态发生变化时回调
    }

    public void setClickStart() {
        // This replaces the hide listener set in the constructor. attach must run before the first
        // tap, because controlWrapper is dereferenced without a check.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.start();
            }
        });
    }


    /**
     * Null until setOnListener; hideOnClick then only hides the panel.
     */
    private OnListener onListener;

    public void setOnListener(OnListener listener) {
        this.onListener = listener;
    }

    public interface OnListener {
        void onClick();
    }
}
