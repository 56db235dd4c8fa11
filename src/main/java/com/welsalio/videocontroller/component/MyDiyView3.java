/*
 * A hidden overlay from the stop_projection layout. show and clear toggle both the container and
 * its stop_projection_background child. The background has a click listener with an empty body, so
 * taps on it are consumed there. Play state 5 hides only the container, which is why show sets
 * both views again. setClickStart makes taps on the container start playback through the attached
 * ControlWrapper.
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
public class MyDiyView3 extends FrameLayout implements IControlComponent {

    /**
     * Set by attach; only the setClickStart listener reads it.
     */
    private ControlWrapper controlWrapper;


    public MyDiyView3(@NonNull Context context) {
        super(context);
        // Starts hidden until show is called.
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.stop_projection, this, true);

        // Setting a click listener makes the view clickable, so touches on it stop here and don't
        // reach the views beneath.
        findViewById(R.id.stop_projection_background).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //啥也不干，拦截响应事件

            }
        });

    }


    public MyDiyView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.stop_projection, this, true);

        // The same consuming listener as in the context-only constructor, so XML inflation behaves
        // the same way.
        findViewById(R.id.stop_projection_background).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //啥也不干，拦截响应事件
            }
        });

    }

    public MyDiyView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.stop_projection, this, true);

        // Repeated again for inflation with a default style attribute.
        findViewById(R.id.stop_projection_background).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //啥也不干，拦截响应事件
            }
        });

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
            // Only the container is hidden; stop_projection_background keeps its current
            // visibility.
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
        // Taps inside stop_projection_background are consumed by its empty listener and never
        // reach this one. attach must have run before a tap lands here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.start();
            }
        });
    }


    public void show() {
        // The container is made visible first; the child is then set as well, because clear may
        // have hidden it.
        setVisibility(VISIBLE);
        findViewById(R.id.stop_projection_background).setVisibility(VISIBLE);
    }

    public void clear() {
        setVisibility(GONE);
        // Hiding the child too keeps the two in step, so the next show has to restore both.
        findViewById(R.id.stop_projection_background).setVisibility(GONE);
    }

}
