package com.welsalio.videocontroller.component;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.GestureVideoController;

/**
 * Controller of local playback: a lock button shown with the controls in full screen, and a
 * loading spinner while preparing or buffering.
 */
public class LocalStandardVideoController extends GestureVideoController {

    private ImageView lockButton;
    private ProgressBar loadingBar;

    public LocalStandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_local_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(v -> mControlWrapper.toggleLockState());
        loadingBar = findViewById(R.id.loading);
    }

    /**
     * Whether it is locked; when locked it shows the controller and a lock tip, so the caller can
     * drop the key.
     */
    public boolean isLock() {
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (isLock()) {
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        lockButton.setSelected(isLocked);
        Toast.makeText(getContext(), isLocked ? R.string.dkplayer_locked : R.string.dkplayer_unlocked,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (!mControlWrapper.isFullScreen()) {
            return;
        }
        int visibility = isVisible ? VISIBLE : GONE;
        if (lockButton.getVisibility() != visibility) {
            lockButton.setVisibility(visibility);
            if (anim != null) {
                lockButton.startAnimation(anim);
            }
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case 1:
            case 6:
                loadingBar.setVisibility(VISIBLE);
                break;
            case 0:
            case 5:
                lockButton.setSelected(false);
                lockButton.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                break;
            default:
                loadingBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        if (playerState == 11) {
            lockButton.setVisibility(isShowing() ? VISIBLE : GONE);
        } else {
            lockButton.setVisibility(GONE);
        }
    }
}
