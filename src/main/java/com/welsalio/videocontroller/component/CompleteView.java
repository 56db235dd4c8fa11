/*
 * Overlay that decides what happens when playback reports completion. setProgress keeps the latest
 * position and duration. When play state 5 arrives, a position more than 10000 short of the
 * duration counts as a premature end: the view shows its error layout and asks the listener to
 * reload from that position. A position nearer the end calls end(). setProgress also enforces an
 * optional cut-off, seeking close to the end once the position passes endDuration, and any other
 * play state hides the view. attach must run before setProgress, show, the full-screen button or
 * the player-state callbacks, because they all use controlWrapper.
 */
package com.welsalio.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

/**
 * 播放完成
 */

public class CompleteView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;
    private FrameLayout errorLayout;
    /**
     * Receives reload and end requests; every call site checks for null, so with no listener set
     * nothing happens.
     */
    private PlayVideoEndListener endListener;
    private int position;
    private int duration;
    /**
     * Cut-off position set through setEnd_duration; 0 disables the forced seek.
     */
    private int endDuration;
    private ImageView fullScreenButton;
    /**
     * reload receives the start position: 0 from the replay button, or the last recorded position
     * after a premature end.
     */
    public interface PlayVideoEndListener {
        void reload(int start);
        void end();
    }
    /**
     * The three constructors repeat identical setup, so any change to the wiring must be made in
     * all of them.
     */
    public CompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endListener != null){
                    endListener.reload(0);
                }

            }
        });
        errorLayout = findViewById(R.id.video_play_error_layout);
        fullScreenButton = findViewById(R.id.stop_fullscreen);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                exitFullScreen();
            }
        });
        // A clickable root consumes touches, so taps on the overlay do not fall through to the
        // views beneath it.
        setClickable(true);
        endDuration = 0;
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endListener != null){
                    endListener.reload(0);
                }

            }
        });
        errorLayout = findViewById(R.id.video_play_error_layout);
        fullScreenButton = findViewById(R.id.stop_fullscreen);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                exitFullScreen();
            }
        });
        setClickable(true);
        endDuration = 0;
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endListener != null){
                    endListener.reload(0);
                }

            }
        });
        errorLayout = findViewById(R.id.video_play_error_layout);
        fullScreenButton = findViewById(R.id.stop_fullscreen);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                exitFullScreen();
            }
        });
        setClickable(true);
        endDuration = 0;
    }
    /**
     * Acts only in full screen with a live, non-finishing Activity. The portrait orientation is
     * requested before the wrapper leaves full screen.
     */
    private void exitFullScreen() {
        if (controlWrapper.isFullScreen()){
            Activity activity =PlayerUtils.scanForActivity(getContext());
            if (activity != null && !activity.isFinishing()){

                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    controlWrapper.stopFullScreen();
            }
        }
    }
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }


    /**
     * Returns false for a null context or when there is no active network; otherwise returns the
     * active network's availability.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    @Override
    public void onPlayStateChanged(int playState) {
        // 5：播放完成
        if (playState == 5) {
            // position and duration are the last values from setProgress. For example, duration
            // 120000 and position 100000 give 110000 < 120000, a premature end; position 115000
            // gives 125000, a normal end.
            if (position + 10000 < duration){ //非正常触底
                this.setVisibility(VISIBLE);
                errorLayout.setVisibility(VISIBLE);
                // The empty listener makes the error layout consume taps without acting on them.
                errorLayout.setOnClickListener(view -> {
                });
                int currentPosition = position ;
                if (endListener != null){
                    endListener.reload(currentPosition);
                }
            }else { //正常
                // This branch does not change visibility; showing the overlay after a normal end
                // is left to callers of show().
                if (endListener != null){
                    endListener.end();
                }
            }

        } else {
            // Hides the overlay for every play state except 5.
            setVisibility(GONE);
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // 11 and 10 are the states the comments mark as entering and leaving full screen; any
        // other state leaves the button as it was.
        if (playerState == 11) {
            //监听全屏
            fullScreenButton.setVisibility(VISIBLE);
        } else if (playerState == 10) {
            //取消全屏
            fullScreenButton.setVisibility(GONE);
        }
        //刘海屏进入/退出全屏时，调整按钮边距
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Margins are adjusted only on devices with a cutout. With cutoutHeight 80, forward
        // landscape gives a left margin of 80, while portrait and reverse landscape reset all
        // margins to 0.
        if (activity != null && controlWrapper.hasCutout()) {

            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            // The cast requires the button's parent to be a FrameLayout.
            FrameLayout.LayoutParams lp = (LayoutParams) fullScreenButton.getLayoutParams();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {//竖屏
                lp.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏正向
                lp.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {//横屏反向
                lp.setMargins(0, 0, 0, 0);

            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Recorded on every update, so onPlayStateChanged can judge where playback stopped.
        this.position = position;
        this.duration = duration;
        // Example with endDuration 90000 and duration 120000: at position 90500 it seeks to
        // 119000. The next update at 119000 fails position < duration - 1000, so the seek does not
        // repeat.
        if (position >= endDuration && endDuration != 0 && position < duration - 1000){
            controlWrapper.seekTo(duration -1000);
        }
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    public void setListener(PlayVideoEndListener listener){
        this.endListener = listener;
    }

    //结束时长进度控制
    public void setEnd_duration(int end_duration) {
        // The constructors start this at 0, and passing 0 again turns the cut-off off.
        this.endDuration = end_duration;
    }

    /**
     * Requires attach first. The exit button is shown only in full screen, matching what
     * onPlayerStateChanged does.
     */
    public void show() {
        this.setVisibility(VISIBLE);
        if (controlWrapper.isFullScreen()){
            fullScreenButton.setVisibility(VISIBLE);
        }else{
            fullScreenButton.setVisibility(GONE);
        }

        //bringToFront：确保 CompleteView 处于最上层
        bringToFront();
    }
}
