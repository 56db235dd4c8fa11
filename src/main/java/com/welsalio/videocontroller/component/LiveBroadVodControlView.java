/*
 * Keeps a player control overlay in step with playback: a portrait control row, a fullscreen
 * control row and a thin bottom progress bar. The player's ControlWrapper, stored by attach,
 * drives it: onPlayStateChanged and onPlayerStateChanged switch visibility and button state, and
 * setProgress pushes duration and position into both seek bars and the thin bar. A drag on either
 * seek bar runs through onStartTrackingTouch, onProgressChanged and onStopTrackingTouch, which
 * share the tracking flag and seekPosition to pause updates and seek at the end. The enabled flag
 * gates taps, drags and visibility changes, and the static VideoProgressListeners is told about
 * progress, seeks and play or pause taps.
 */
package com.welsalio.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videocontroller.VideoProgressListeners;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class LiveBroadVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach and null until then, so the state, progress, drag and visibility callbacks
     * that use it need attach to have run first.
     */
    protected ControlWrapper controlWrapper;

    private LinearLayout bottomContainer;
    private ProgressBar bottomProgress;
    private LinearLayout verticalLayout;
    private SeekBar verticalSeekBar;
    private TextView verticalTotalTime, verticalCurrTime;
    private ImageView verticalPlayButton, fullscreenButton;
    private LinearLayout horizontalLayout;
    private SeekBar horizontalSeekBar;
    private TextView horizontalTotalTime, horizontalCurrTime;
    private ImageView horizontalPlayButton;

    /**
     * Toggled by setEnable; while false, clicks, drag start and stop, both visibility callbacks
     * and the showing branch of the playing state do nothing.
     */
    private boolean enabled = true;

    private boolean locked = false;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; setProgress returns early while it
     * is set, so periodic updates don't move the thumb under the user's finger.
     */
    private boolean tracking;
    /**
     * Set by showBottomProgress and read only in the playing state, to decide whether the thin bar
     * may replace the hidden controls.
     */
    private boolean bottomProgressVisible = true;
    private IconButtonListener buttonListener;

    public LiveBroadVodControlView(@NonNull Context context) {
        super(context);
        init();
    }

    public LiveBroadVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveBroadVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates getLayoutId into this view. A subclass that overrides the layout must provide every
     * id looked up here, or findViewById returns null and the listener setup throws.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        findViewById(R.id.synchronization).setOnClickListener(this::onSynchronizationClick);
        findViewById(R.id.next_collection).setOnClickListener(this::onNextClick);

        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        bottomProgress = findViewById(R.id.bottom_progress);

        //竖屏控制布局
        verticalLayout = findViewById(R.id.verticalScreen);
        verticalSeekBar = findViewById(R.id.seekBar_v);
        verticalSeekBar.setOnSeekBarChangeListener(this);
        verticalTotalTime = findViewById(R.id.total_time_v);
        verticalCurrTime = findViewById(R.id.curr_time_v);
        verticalPlayButton = findViewById(R.id.iv_play_v);
        verticalPlayButton.setOnClickListener(this);
        LinearLayout v_seek_bar_layout = findViewById(R.id.v_seek_bar_layout);
        // Widens the touch target of the seek bar: touches along the row are remapped onto the
        // bar. Example: hit rect left 40 and width 600; a touch at x=20 gives -20, clamped to 0,
        // and one at x=700 gives 660, clamped to 600.
        v_seek_bar_layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekBarRect = new Rect();
                verticalSeekBar.getHitRect(seekBarRect);

                // A touch more than 50 pixels above or below the bar is left unconsumed, so other
                // handlers can still receive it.
                if (event.getY() < seekBarRect.top - 50 || event.getY() > seekBarRect.bottom + 50) {
                    return false;
                }

                // The forwarded y is pinned to the middle of the hit rect, so vertical drift of
                // the finger does not affect the bar.
                float y = seekBarRect.top + seekBarRect.height() / 2;
                float x = event.getX() - seekBarRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekBarRect.width()) {
                    x = seekBarRect.width();
                }

                // obtain returns a new event that must be recycled, which happens right after the
                // seek bar handles it.
                MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                boolean handled = verticalSeekBar.onTouchEvent(me);
                me.recycle();
                return handled;
            }
        });


        //横屏控制布局
        horizontalLayout = findViewById(R.id.horizontalScreen);
        horizontalSeekBar = findViewById(R.id.seekBar_h);
        horizontalSeekBar.setOnSeekBarChangeListener(this);
        horizontalTotalTime = findViewById(R.id.total_time_h);
        horizontalCurrTime = findViewById(R.id.curr_time_h);
        horizontalPlayButton = findViewById(R.id.iv_play_h);
        horizontalPlayButton.setOnClickListener(this);
        LinearLayout seek_bar_layout = findViewById(R.id.seek_bar_layout);
        // Same remapping as the portrait row, but applied to the landscape seek bar.
        seek_bar_layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekBarRect = new Rect();
                horizontalSeekBar.getHitRect(seekBarRect);

                if (event.getY() < seekBarRect.top - 50 || event.getY() > seekBarRect.bottom + 50) {
                    return false;
                }

                float y = seekBarRect.top + seekBarRect.height() / 2;
                float x = event.getX() - seekBarRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekBarRect.width()) {
                    x = seekBarRect.width();
                }

                MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                boolean handled = horizontalSeekBar.onTouchEvent(me);
                me.recycle();
                return handled;
            }
        });


        // On API 22 and below both seek bars get WRAP_CONTENT height in place of the height set in
        // the layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {//设置滚动条高度为WRAP_CONTENT
            verticalSeekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            horizontalSeekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

    }

    /**
     * Forwards the tap to the listener from setIconButtonListener; with no listener set, the tap
     * does nothing.
     */
    private void onSynchronizationClick(View v) {
        if(buttonListener != null) {
            buttonListener.synchronization();
        }
    }

    private void onNextClick(View v) {
        if(buttonListener != null) {
            buttonListener.next();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * Called from init during construction, so an override runs before the subclass's own fields
     * are initialized.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_live_vod_control_view;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Locking hides the bottom container and unlocking shows it, with no animation.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    /**
     * 播放状态改变
     *
     * @param playState 播放状态
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 1, 2 and 8 only hide this view; 0 and 5 also reset all three bars to zero so
        // the next video starts from an empty bar.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 0:
            case 5:
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                verticalSeekBar.setProgress(0);
                verticalSeekBar.setSecondaryProgress(0);
                horizontalSeekBar.setProgress(0);
                horizontalSeekBar.setSecondaryProgress(0);
                break;
            // Progress polling starts and both play buttons are selected even when disabled; only
            // the visibility work after the enabled check is skipped. With controls showing, the
            // full container replaces the thin bar; otherwise the thin bar shows.
            case 3:
                bottomContainer.setVisibility(GONE);
                controlWrapper.startProgress(); //开始更新进度
                verticalPlayButton.setSelected(true);
                horizontalPlayButton.setSelected(true);
                if (!enabled) {
                    return;
                }
                if (bottomProgressVisible) {
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                break;
            case 4:
                verticalPlayButton.setSelected(false);
                horizontalPlayButton.setSelected(false);
                break;
            // For 6 and 7 both buttons take the wrapper's actual playing state.
            case 6:
            case 7:
                verticalPlayButton.setSelected(controlWrapper.isPlaying());
                horizontalPlayButton.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    /**
     * 播放器状态改变
     *
     * @param playerState 播放器状态
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        // 10 clears and 11 sets the selected state of the fullscreen button; other states leave it
        // as it is.
        switch (playerState) {
            case 10:
                fullscreenButton.setSelected(false);
                break;
            case 11:
                fullscreenButton.setSelected(true);
                break;
        }
        //只在全面屏手机上生效
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Padding is only adjusted when an activity is found and the wrapper reports a cutout.
        if (activity == null || !controlWrapper.hasCutout()) {
            return;
        }
        int requestedOrientation = activity.getRequestedOrientation();
        int space = controlWrapper.getCutoutHeight();
        // Portrait clears the padding, landscape pads the left by the cutout height, reverse
        // landscape pads the right, and any other orientation leaves the padding unchanged.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            bottomContainer.setPadding(0, 0, 0, 0);
            bottomProgress.setPadding(0, 0, 0, 0);
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            bottomContainer.setPadding(space, 0, 0, 0);
            bottomProgress.setPadding(space, 0, 0, 0);
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            bottomContainer.setPadding(0, 0, space, 0);
            bottomProgress.setPadding(0, 0, space, 0);
        }
    }

    /**
     * 设置进度
     *
     * @param duration 总时长
     * @param position 当前时长
     */
    @Override
    public void setProgress(int duration, int position) {
        // Returns before notifying VideoProgressListeners too, so listeners get no progress while
        // the user drags.
        if (tracking || verticalSeekBar == null || horizontalSeekBar == null) {
            return;
        }
        VideoProgressListeners.progress(duration, position);

        // Scales position to the bar's max. Example: duration 200000, position 50000, max 1000
        // gives 250. With a duration of zero or less, both seek bars are disabled and all three
        // keep their old progress.
        if (duration > 0) {
            int pos = (int) (1.0 * position / duration * verticalSeekBar.getMax());
            verticalSeekBar.setEnabled(true);
            verticalSeekBar.setProgress(pos);
            horizontalSeekBar.setEnabled(true);
            horizontalSeekBar.setProgress(pos);
            bottomProgress.setProgress(pos);

        } else {
            verticalSeekBar.setEnabled(false);
            horizontalSeekBar.setEnabled(false);
        }

        // percent * 10 maps 0 to 100 onto 0 to 1000, so 40 gives 400; 95 or more snaps each bar to
        // its own max.
        int percent = controlWrapper.getBufferedPercentage();
        if (percent >= 95) { //缓冲达到95%及以上时显示为满
            verticalSeekBar.setSecondaryProgress(verticalSeekBar.getMax());
            horizontalSeekBar.setSecondaryProgress(horizontalSeekBar.getMax());
            bottomProgress.setSecondaryProgress(bottomProgress.getMax());
        } else {
            verticalSeekBar.setSecondaryProgress(percent * 10);
            horizontalSeekBar.setSecondaryProgress(percent * 10);
            bottomProgress.setSecondaryProgress(percent * 10);
        }

        // The text is updated on every call, even when duration is zero or less.
        String totalTime = PlayerUtils.stringForTime(duration);
        String playedTime = PlayerUtils.stringForTime(position);
        verticalTotalTime.setText(totalTime);
        horizontalTotalTime.setText(totalTime);
        verticalCurrTime.setText(playedTime);
        horizontalCurrTime.setText(playedTime);
    }

    /**
     * This holds the last position chosen by dragging. onStartTrackingTouch sets it from the bar's
     * current progress, and onStopTrackingTouch seeks to it.
     */
    long seekPosition;

    /**
     * Only drags by the user count; progress set in code arrives with fromUser false and is
     * ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // Both bars are scaled with the max of the vertical bar. Example: duration 200000,
        // progress 300 and max 1000 give 60000; the product is taken in long before dividing.
        long newPosition = (duration * progress) / verticalSeekBar.getMax();
        seekPosition = newPosition;
        if (verticalCurrTime != null)
            verticalCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));

        if (horizontalCurrTime != null)
            horizontalCurrTime.setText(PlayerUtils.stringForTime((int) seekPosition));
    }

    /**
     * Stops polling and the auto-hide timer so the controls stay up and nothing overwrites the
     * dragged value. Setting seekPosition from the current progress means a tap with no movement
     * seeks to where the thumb already is.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!enabled) {
            return;
        }
        tracking = true;
        seekPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / verticalSeekBar.getMax();
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!enabled) {
            return;
        }

        // While VideoProgressListeners.active is set, the player is not seeked, but tracking is
        // still cleared, polling and fade-out restart, and the position is still reported below.
        if (!VideoProgressListeners.active) {
            controlWrapper.seekTo((int) seekPosition);
        }
        tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();

        //设置进度
        VideoProgressListeners.clickProgressBar(seekPosition);

    }

    // 全屏时显示横屏布局，否则显示竖屏布局
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (!enabled) {
            return;
        }
        if (controlWrapper.isFullScreen()) {
            verticalLayout.setVisibility(GONE);
            horizontalLayout.setVisibility(VISIBLE);
        } else {
            horizontalLayout.setVisibility(GONE);
            verticalLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (!enabled) {
            return;
        }

        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(!enabled) {
            return;
        }
        // A selected play button means playing, so a tap on it reports pause before togglePlay,
        // and a tap on an unselected one reports play. Play taps are ignored while
        // VideoProgressListeners.active is set.
        int i = v.getId();
        if (i == R.id.fullscreen) {
            toggleFullScreen();
        } else if (i == R.id.iv_play_v || i == R.id.iv_play_h) {
            if (VideoProgressListeners.active) {
                return;
            }

            // 切换播放暂停
            if (v.isSelected()) {
                VideoProgressListeners.pause();
            } else {
                VideoProgressListeners.play();
            }
            controlWrapper.togglePlay();
        }
    }

    /**
     * 是否开启底部进度条，默认开启
     */
    public void showBottomProgress(boolean isShow) {
        this.bottomProgressVisible = isShow;
    }

    /**
     * Besides gating the callbacks, shows or hides the whole view at once.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
        if (enable) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    //显示或隐藏切换集数按钮
    public void setNextButton(boolean nextButton) {
        // Looks the button up by id on each call, since it is not kept in a field.
        if (nextButton) {
            findViewById(R.id.next_collection).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.next_collection).setVisibility(View.GONE);
        }
    }

    //播放暂停
    public void pauses() {
        // Changes only the selected state of the buttons; playback is not touched, unlike a tap in
        // onClick.
        verticalPlayButton.setSelected(false);
        horizontalPlayButton.setSelected(false);
    }

    //播放
    public void plays() {
        // Marks both buttons as playing without starting playback.
        verticalPlayButton.setSelected(true);
        horizontalPlayButton.setSelected(true);
    }

    /**
     * 切换横竖屏
     */
    public void toggleFullScreen() {
        // scanForActivity may return null, and that value is passed to the wrapper unchanged.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreen(activity);
    }

    /**
     * Forces portrait on the activity before the wrapper leaves fullscreen; the result of
     * scanForActivity is used directly, so the context must lead to an activity.
     */
    public void stopFullScreen() {
        PlayerUtils.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controlWrapper.stopFullScreen();
    }

    public ProgressBar getmBottomProgress() {
        return bottomProgress;
    }

    public boolean isPlay() {
        // True only when both play buttons are selected.
        return horizontalPlayButton.isSelected() && verticalPlayButton.isSelected();
    }

    /**
     * Does nothing; the switch between the portrait and landscape rows happens in
     * onVisibilityChanged(View, int).
     */
    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    public void setIconButtonListener(IconButtonListener listener) {
        this.buttonListener = listener;
    }

    /**
     * Receives taps on the synchronization and next buttons that init wires up.
     */
    public interface IconButtonListener {
        void synchronization();

        void next();
    }
}
