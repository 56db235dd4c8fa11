/*
 * A live-stream control bar with play/pause, refresh and full-screen buttons, the view itself
 * handling their clicks by id. Play states -1, 0, 1, 2, 5 and 8 hide the bar; 3 and 4 set the play
 * button's selected flag, and 6 and 7 read it from isPlaying. Player states 10 and 11 set the
 * full-screen button's selected flag, and the bottom container is padded by the cutout height on
 * the cutout side in landscape. The enabled flag, changed through setEnable, gates both visibility
 * callbacks and clicks.
 */
package com.welsalio.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class LiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener {
    private ControlWrapper controlWrapper;
    private ImageView playButton;
    private ImageView fullScreenButton;
    private LinearLayout bottomContainer;
    /**
     * While false, onVisibilityChanged and onClick return at once, so the bar stays as setEnable
     * left it.
     */
    private boolean enabled=true;
    public LiveControlView(@NonNull Context context) {
        super(context);
        init();

    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts hidden until a visibility callback or setEnable(true) shows it.
     */
    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_live_control_view, this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        findViewById(R.id.iv_refresh).setOnClickListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public void onPlayStateChanged(int playState) {
        // Play states not listed leave the bar unchanged.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                playButton.setSelected(true);
                break;
            case 4:
                playButton.setSelected(false);
                break;
            case 6:
            case 7:
                // States 6 and 7 do not fix the icon, so it mirrors controlWrapper.isPlaying().
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case 10:
                fullScreenButton.setSelected(false);
                break;
            case 11:
                fullScreenButton.setSelected(true);
                break;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Example with cutout height 80: landscape pads the left by 80, reverse landscape pads the
        // right by 80, portrait clears padding; other orientations keep the previous padding.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, with no animation because anim is null.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if(!enabled)
            return;
        // Visibility and animation change only on a real GONE/VISIBLE flip, so repeated calls do
        // not restart the animation.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    @Override
    public void onClick(View v) {
        if(!enabled)
            return;
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreenMode();
        } else if (id == R.id.iv_play) {
            controlWrapper.togglePlay();
        } else if (id==R.id.iv_refresh){
            controlWrapper.replay(true);
        }
    }

    private void toggleFullScreenMode() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // The activity is looked up from this view's context each time, not cached.
        controlWrapper.toggleFullScreen(activity);
    }

    /**
     * Applies visibility at once; while disabled, later visibility callbacks are ignored, so the
     * bar stays hidden until re-enabled.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
        if(enabled) {
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }
}
