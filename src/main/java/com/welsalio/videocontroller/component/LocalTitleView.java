package com.welsalio.videocontroller.component;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;
import com.welsalio.videoplayer.controller.ControlWrapper;

/**
 * Title bar of local playback, shown and hidden with the controls. The page sets the actions of
 * its back, cast ({@code screen}) and option buttons.
 */
public class LocalTitleView extends BaseComponent {

    private TextView videoName;

    public LocalTitleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_local_title_view;
    }

    @Override
    public void initView() {
        setVisibility(GONE);
        videoName = findViewById(R.id.video_name);
    }

    public void setTitle(String title) {
        videoName.setText(title);
    }

    public ControlWrapper getmControlWrapper() {
        return controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        int visibility = isVisible ? VISIBLE : GONE;
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        setVisibility(isLocked ? GONE : VISIBLE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == -1 || playState == 0 || playState == 5) {
            setVisibility(GONE);
        }
    }
}
