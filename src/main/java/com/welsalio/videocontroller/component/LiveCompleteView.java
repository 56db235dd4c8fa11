/*
 * An overlay control component that reacts when the player reports play state 5 (playback
 * complete). If playback stopped more than 10000 before the last known duration, it shows an error
 * layout with back and reload buttons; otherwise it calls the listener's end(). setProgress keeps
 * the latest duration and position, and the reload button hands the captured position back through
 * the listener's reload. A separate exit-full-screen button is shown only in player state 11 and
 * is shifted by the cutout height in landscape. attach must run before any state change or click,
 * because those paths call controlWrapper.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class LiveCompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;
    private PlayVideoEndListener listener;
    /**
     * Position at which setProgress forces a seek near the end; 0, the value set in init, turns
     * this off.
     */
    private int endDuration;
    /**
     * Latest values from setProgress, read when state 5 arrives to decide between the error layout
     * and end().
     */
    private int duration, position;
    private ImageView fullScreenButton;
    private FrameLayout errorLayout;

    public LiveCompleteView(@NonNull Context context) {
        super(context);
        init();
    }

    public LiveCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts hidden; the replay icon asks the listener to reload from position 0, unlike the
     * reload button, which resumes from where playback stopped.
     */
    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.reload(0);
                }
            }
        });
        errorLayout = findViewById(R.id.video_play_error_layout);
        fullScreenButton = findViewById(R.id.stop_fullscreen);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitFullScreen();
            }
        });
        // A clickable view consumes touches, so taps on the visible overlay do not fall through to
        // views beneath it.
        setClickable(true);
        endDuration = 0;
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // 播放完成
            case 5:
                // Example: with duration 120000 and last position 100000, 110000 < 120000, so the
                // error layout shows; with position 115000 the listener's end() runs instead, and
                // nothing happens if no listener is set.
                if (position + 10000 < duration) {
                    setVisibility(VISIBLE);
                    errorLayout.setVisibility(VISIBLE);
                    // The empty handler makes the error layout clickable, so taps on it are
                    // consumed.
                    errorLayout.setOnClickListener(view -> {
                    });
                    // Snapshot the position now, so the reload button resumes from the stopping
                    // point even if setProgress changes the field later.
                    int position = this.position;
                    findViewById(R.id.video_play_error_back).setOnClickListener((view) -> {
                        onErrorBackClick(view);
                    });
                    findViewById(R.id.reload_video_button).setOnClickListener((view) -> {
                        reloadVideo(position, view);
                    });
                } else if (listener != null) {
                    listener.end();
                }
                break;
            default:
                // Every other play state hides the overlay, so it stays visible only while state 5
                // is current.
                setVisibility(GONE);
                break;
        }
    }

    private void onErrorBackClick(View view) {
        exitFullScreen();
    }

    public void setEnd_duration(int end_duration) {
        this.endDuration = end_duration;
    }

    /**
     * Does nothing outside full screen, and returns early if no activity is found or it is
     * finishing; otherwise it forces portrait before leaving full screen.
     */
    private void exitFullScreen() {
        if (controlWrapper.isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            controlWrapper.stopFullScreen();
        }
    }

    /**
     * Without a network, a toast says the network is unusable and the overlay stays up so the user
     * can retry; otherwise it hides the overlay, drops the back and layout handlers, and asks the
     * listener to reload at the snapshot position.
     */
    private void reloadVideo(int position, View view) {
        if (!isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), "您当前的网络无法使用", Toast.LENGTH_SHORT).show();
            return;
        }
        setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        errorLayout.setOnClickListener(null);
        findViewById(R.id.video_play_error_back).setOnClickListener(null);
        if (listener != null) {
            listener.reload(position);
        }
    }

    /**
     * Returns true only when the context is non-null, an active network exists and it reports
     * available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            // 全屏
            case 11:
                fullScreenButton.setVisibility(VISIBLE);
                break;
            // 竖屏
            case 10:
                fullScreenButton.setVisibility(GONE);
                break;
        }
        // The cutout adjustment runs for every player state, not only 10 and 11.
        Activity activity = PlayerUtils.scanForActivity(getContext());

        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            // The existing layout params are edited in place: with cutout height 80, landscape
            // sets a left margin of 80, while portrait and reverse landscape reset it to 0.
            LayoutParams lp = (LayoutParams) fullScreenButton.getLayoutParams();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                lp.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lp.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        this.position = position;
        this.duration = duration;
        // Example: with endDuration 60000 and duration 120000, once position reaches 60000 each
        // progress update seeks to 119000.
        if (position >= endDuration && endDuration != 0) {
            controlWrapper.seekTo(duration - 1000);
        }
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    /**
     * 显示状态
     */
    public void show() {
        setVisibility(VISIBLE);
        // Button visibility follows the current full-screen state, and bringToFront raises the
        // overlay above its siblings.
        fullScreenButton.setVisibility(controlWrapper.isFullScreen() ? VISIBLE : GONE);
        bringToFront();
    }

    public void setListener(PlayVideoEndListener listener) {
        this.listener = listener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Callbacks to the host: end() when playback finished near its end, reload(pos) to restart
     * from pos.
     */
    public interface PlayVideoEndListener {
        void end();

        void reload(int pos);
    }
}
