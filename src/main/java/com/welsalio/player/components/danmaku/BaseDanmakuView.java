/*
 * A danmaku view that can be added to the player's controller as a control component. Every
 * controller callback has an empty body, so attaching it changes nothing about the view until a
 * subclass overrides them.
 */
package com.welsalio.player.components.danmaku;

import android.content.Context;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕基础类
 */
public class BaseDanmakuView extends DanmakuView implements IControlComponent {
    public BaseDanmakuView(Context context) {
        super(context);
    }

    /**
     * The wrapper is not stored, so this class keeps no link to the controller and can't query or
     * drive playback.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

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
