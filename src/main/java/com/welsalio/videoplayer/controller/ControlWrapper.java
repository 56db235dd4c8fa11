package com.welsalio.videoplayer.controller;

import android.app.Activity;

import com.welsalio.videoplayer.player.VideoView;

/**
 * What a component may do: drive the player ({@link VideoView}) and its controller.
 */
public class ControlWrapper {

    private final VideoView mPlayerControl;
    private final GestureVideoController mController;

    public ControlWrapper(VideoView playerControl, GestureVideoController controller) {
        mPlayerControl = playerControl;
        mController = controller;
    }

    public void start() {
        mPlayerControl.start();
    }

    public void togglePlay() {
        if (isPlaying()) {
            mPlayerControl.pause();
        } else {
            mPlayerControl.start();
        }
    }

    /** Plays the current url again, from the start if {@code resetPosition}. */
    public void replay(boolean resetPosition) {
        mPlayerControl.replay(resetPosition);
    }

    public void seekTo(long pos) {
        mPlayerControl.seekTo(pos);
    }

    public long getDuration() {
        return mPlayerControl.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayerControl.getCurrentPosition();
    }

    public long getBufferedPosition() {
        return mPlayerControl.getBufferedPosition();
    }

    public int getBufferedPercentage() {
        return mPlayerControl.getBufferedPercentage();
    }

    public boolean isPlaying() {
        return mPlayerControl.isPlaying();
    }

    public void setSpeed(float speed) {
        mPlayerControl.setSpeed(speed);
    }

    public void setMute(boolean isMute) {
        mPlayerControl.setMute(isMute);
    }

    public boolean isMute() {
        return mPlayerControl.isMute();
    }

    public void setMirrorRotation(boolean enable) {
        mPlayerControl.setMirrorRotation(enable);
    }

    public void setScreenScaleType(int screenScaleType) {
        mPlayerControl.setScreenScaleType(screenScaleType);
    }

    public boolean isFullScreen() {
        return mPlayerControl.isFullScreen();
    }

    public void startFullScreen() {
        mPlayerControl.startFullScreen();
    }

    public void stopFullScreen() {
        mPlayerControl.stopFullScreen();
    }

    public void toggleFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isFullScreen()) {
            stopFullScreen();
        } else {
            startFullScreen();
        }
    }

    public boolean hasCutout() {
        return mController.hasCutout();
    }

    public int getCutoutHeight() {
        return mController.getCutoutHeight();
    }

    public boolean isShowing() {
        return mController.isShowing();
    }

    public void startFadeOut() {
        mController.startFadeOut();
    }

    public void stopFadeOut() {
        mController.stopFadeOut();
    }

    public void startProgress() {
        mController.startProgress();
    }

    public void stopProgress() {
        mController.stopProgress();
    }

    public void toggleLockState() {
        mController.toggleLockState();
    }

    public void setLocked(boolean locked) {
        mController.setLocked(locked);
    }

    public boolean isLocked() {
        return mController.isLocked();
    }
}
