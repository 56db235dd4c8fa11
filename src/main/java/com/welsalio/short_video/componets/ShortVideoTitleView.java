/*
 * Title component for the short-video player that only supplies its layout,
 * short_video_title_layout; every callback it overrides has an empty body.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.video_components.BaseComponent;
import com.welsalio.videoplayer.controller.ControlWrapper;

public class ShortVideoTitleView extends BaseComponent {
    public ShortVideoTitleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_title_layout;
    }

    @Override
    public void initView() {

    }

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
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }
}
