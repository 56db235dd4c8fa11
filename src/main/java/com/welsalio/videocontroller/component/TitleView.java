package com.welsalio.videocontroller.component;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.BaseComponent;

/**
 * Title bar shown with the controls in full screen; its back button leaves full screen.
 */
public class TitleView extends BaseComponent {

    private TextView title;

    public TitleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_title_view;
    }

    @Override
    public void initView() {
        setVisibility(GONE);
        title = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(v -> controlWrapper.stopFullScreen());
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (!controlWrapper.isFullScreen()) {
            return;
        }
        int visibility = isVisible ? VISIBLE : GONE;
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState == 11) {
            setVisibility(controlWrapper.isShowing() && !controlWrapper.isLocked() ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        setVisibility(!isLocked && controlWrapper.isFullScreen() ? VISIBLE : GONE);
    }
}
