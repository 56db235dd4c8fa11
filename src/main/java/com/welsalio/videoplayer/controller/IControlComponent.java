package com.welsalio.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view added to a controller with {@link GestureVideoController#addControlComponent}. The
 * controller passes it the play states (-1 error, 0 idle, 1 preparing, 2 prepared, 3 playing,
 * 4 paused, 5 completed, 6 buffering, 7 buffered, 8 start aborted) and the player states
 * (10 normal, 11 full screen, 12 tiny screen).
 */
public interface IControlComponent {

    void attach(@NonNull ControlWrapper controlWrapper);

    /** The view to add to the controller, or null to add none. */
    @Nullable
    View getView();

    /** The controller was shown or hidden; {@code anim} may be null. */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    /** Duration and position in ms, once a second while playing. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);

    void onFullScreen(boolean isFullScreen);
}
