package com.welsalio.videocontroller.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;

/**
 * A back button over a failed video in full screen, so the user can leave full screen while the
 * other controls are gone.
 */
public class TitleErrorView extends BaseComponent {

    public TitleErrorView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.title_error_view;
    }

    @Override
    public void initView() {
        setVisibility(GONE);
        findViewById(R.id.video_play_error_back).setOnClickListener(v -> controlWrapper.stopFullScreen());
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == -1 && controlWrapper.isFullScreen() ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState == 10) {
            setVisibility(GONE);
        }
    }
}
