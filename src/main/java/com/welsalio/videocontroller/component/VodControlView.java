/*
 * A video-on-demand control overlay that inflates one layout holding a portrait bar and a
 * landscape bar, each with a play button, seek bar and time labels, plus a bottom container and a
 * thin bottom progress bar. The player drives it through the IControlComponent callbacks: attach
 * stores the ControlWrapper that the later callbacks read, so it must come before them.
 * setProgress copies duration and position into all three bars unless the user is dragging. A drag
 * sets tracking and computes seekPosition; on release it seeks through the wrapper and reports the
 * position to VideoProgressListeners and the optional MyListener.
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
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.VideoProgressListeners;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

/**
 * 点播界面
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Set only by attach and null until then; clicks, play-state handling, seeking and full-screen
     * calls all go through it.
     */
    protected ControlWrapper controlWrapper;

    private ImageView fullscreenButton;

    private LinearLayout horizontalScreen;
    private ImageView horizontalPlayButton;
    private TextView horizontalCurrTime;
    private SeekBar horizontalSeekBar;
    private TextView horizontalTotalTime;

    private LinearLayout verticalScreen;
    private ImageView verticalPlayButton;
    private TextView verticalCurrTime;
    private SeekBar verticalSeekBar;
    private TextView verticalTotalTime;

    private LinearLayout bottomContainer;
    private ProgressBar bottomProgress;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, setProgress
     * returns early so player ticks do not move the thumb under the user's finger.
     */
    private boolean tracking;
    /**
     * Read only when the play state becomes 3, so a change made through showBottomProgress takes
     * effect at the next such state.
     */
    private boolean bottomProgressShown = true;
    private boolean locked = false;
    /**
     * Gates clicks, drag handling, both onVisibilityChanged overloads and the visibility part of
     * play state 3; setEnable also shows or hides this whole view.
     */
    private boolean enabled = true;
    private MyListener listener;
    /**
     * Seek target in the units returned by controlWrapper.getDuration(); written by
     * onProgressChanged and onStartTrackingTouch, read by onStopTrackingTouch.
     */
    long seekPosition;

    /**
     * Builds the view in code; all three constructors run identical wiring, so a change to one
     * must be repeated in the other two.
     */
    public VodControlView(@NonNull Context context) {
        super(context);
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can reach them; a layout from an overridden getLayoutId must
        // supply every id used here, or a null lookup makes the following setter call throw.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(com.welsalio.videocontroller.R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(com.welsalio.videocontroller.R.id.bottom_container);
        bottomProgress = findViewById(com.welsalio.videocontroller.R.id.bottom_progress);

        verticalScreen = findViewById(com.welsalio.videocontroller.R.id.verticalScreen);
        verticalSeekBar = findViewById(com.welsalio.videocontroller.R.id.seekBar_v);
        verticalSeekBar.setOnSeekBarChangeListener(this);
        verticalTotalTime = findViewById(com.welsalio.videocontroller.R.id.total_time_v);
        verticalCurrTime = findViewById(com.welsalio.videocontroller.R.id.curr_time_v);
        verticalPlayButton = findViewById(com.welsalio.videocontroller.R.id.iv_play_v);
        verticalPlayButton.setOnClickListener(this);
        LinearLayout vSeekLayout = findViewById(com.welsalio.videocontroller.R.id.v_seek_bar_layout);
        // Touches on the wider row that land within 50 px above or below the seek bar's hit
        // rectangle are redirected to the seek bar, so the thumb can be grabbed without hitting
        // the thin bar exactly.
        vSeekLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                verticalSeekBar.getHitRect(rect);
                if (event.getY() >= (rect.top - 50) && event.getY() <= (rect.bottom + 50)) {
                    // x is shifted into the bar's own horizontal coordinates and clamped to
                    // 0..width; for example, with rect.left 40 and width 600, a touch at x 20
                    // gives -20 and becomes 0, and a touch at 700 gives 660 and becomes 600.
                    float y = rect.top + rect.height() / 2;
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    // obtain builds a separate event so the row's original event is left
                    // unchanged; it is recycled once the seek bar has used it, and the bar's
                    // result decides whether the row consumes the touch.
                    MotionEvent evt = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    boolean handled = verticalSeekBar.onTouchEvent(evt);
                    evt.recycle();
                    return handled;
                }
                return false;
            }
        });

        horizontalScreen = findViewById(com.welsalio.videocontroller.R.id.horizontalScreen);
        horizontalSeekBar = findViewById(com.welsalio.videocontroller.R.id.seekBar_h);
        horizontalSeekBar.setOnSeekBarChangeListener(this);
        horizontalTotalTime = findViewById(com.welsalio.videocontroller.R.id.total_time_h);
        horizontalCurrTime = findViewById(com.welsalio.videocontroller.R.id.curr_time_h);
        horizontalPlayButton = findViewById(com.welsalio.videocontroller.R.id.iv_play_h);
        horizontalPlayButton.setOnClickListener(this);
        LinearLayout hSeekLayout = findViewById(com.welsalio.videocontroller.R.id.seek_bar_layout);
        // Same redirection for the landscape seek bar, measured against its own hit rectangle.
        hSeekLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                horizontalSeekBar.getHitRect(rect);
                if (event.getY() >= (rect.top - 50) && event.getY() <= (rect.bottom + 50)) {
                    float y = rect.top + rect.height() / 2;
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    MotionEvent evt = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    boolean handled = horizontalSeekBar.onTouchEvent(evt);
                    evt.recycle();
                    return handled;
                }
                return false;
            }
        });
        // Only on API level 22 and below, both seek bars' layout height is forced to WRAP_CONTENT,
        // overriding the height set in the layout.
        if (Build.VERSION.SDK_INT <= 22) {
            verticalSeekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            horizontalSeekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Constructor used for XML inflation with attributes; same wiring as the single-argument
     * constructor.
     */
    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(com.welsalio.videocontroller.R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(com.welsalio.videocontroller.R.id.bottom_container);
        bottomProgress = findViewById(com.welsalio.videocontroller.R.id.bottom_progress);

        verticalScreen = findViewById(com.welsalio.videocontroller.R.id.verticalScreen);
        verticalSeekBar = findViewById(com.welsalio.videocontroller.R.id.seekBar_v);
        verticalSeekBar.setOnSeekBarChangeListener(this);
        verticalTotalTime = findViewById(com.welsalio.videocontroller.R.id.total_time_v);
        verticalCurrTime = findViewById(com.welsalio.videocontroller.R.id.curr_time_v);
        verticalPlayButton = findViewById(com.welsalio.videocontroller.R.id.iv_play_v);
        verticalPlayButton.setOnClickListener(this);
        LinearLayout vSeekLayout = findViewById(com.welsalio.videocontroller.R.id.v_seek_bar_layout);
        vSeekLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                verticalSeekBar.getHitRect(rect);
                if (event.getY() >= (rect.top - 50) && event.getY() <= (rect.bottom + 50)) {
                    float y = rect.top + rect.height() / 2;
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    MotionEvent evt = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    boolean handled = verticalSeekBar.onTouchEvent(evt);
                    evt.recycle();
                    return handled;
                }
                return false;
            }
        });

        horizontalScreen = findViewById(com.welsalio.videocontroller.R.id.horizontalScreen);
        horizontalSeekBar = findViewById(com.welsalio.videocontroller.R.id.seekBar_h);
        horizontalSeekBar.setOnSeekBarChangeListener(this);
        horizontalTotalTime = findViewById(com.welsalio.videocontroller.R.id.total_time_h);
        horizontalCurrTime = findViewById(com.welsalio.videocontroller.R.id.curr_time_h);
        horizontalPlayButton = findViewById(com.welsalio.videocontroller.R.id.iv_play_h);
        horizontalPlayButton.setOnClickListener(this);
        LinearLayout hSeekLayout = findViewById(com.welsalio.videocontroller.R.id.seek_bar_layout);
        hSeekLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                horizontalSeekBar.getHitRect(rect);
                if (event.getY() >= (rect.top - 50) && event.getY() <= (rect.bottom + 50)) {
                    float y = rect.top + rect.height() / 2;
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    MotionEvent evt = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    boolean handled = horizontalSeekBar.onTouchEvent(evt);
                    evt.recycle();
                    return handled;
                }
                return false;
            }
        });
        if (Build.VERSION.SDK_INT <= 22) {
            verticalSeekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            horizontalSeekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Constructor with a default style attribute; same wiring as the other two.
     */
    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(com.welsalio.videocontroller.R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(com.welsalio.videocontroller.R.id.bottom_container);
        bottomProgress = findViewById(com.welsalio.videocontroller.R.id.bottom_progress);

        verticalScreen = findViewById(com.welsalio.videocontroller.R.id.verticalScreen);
        verticalSeekBar = findViewById(com.welsalio.videocontroller.R.id.seekBar_v);
        verticalSeekBar.setOnSeekBarChangeListener(this);
        verticalTotalTime = findViewById(com.welsalio.videocontroller.R.id.total_time_v);
        verticalCurrTime = findViewById(com.welsalio.videocontroller.R.id.curr_time_v);
        verticalPlayButton = findViewById(com.welsalio.videocontroller.R.id.iv_play_v);
        verticalPlayButton.setOnClickListener(this);
        LinearLayout vSeekLayout = findViewById(com.welsalio.videocontroller.R.id.v_seek_bar_layout);
        vSeekLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                verticalSeekBar.getHitRect(rect);
                if (event.getY() >= (rect.top - 50) && event.getY() <= (rect.bottom + 50)) {
                    float y = rect.top + rect.height() / 2;
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    MotionEvent evt = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    boolean handled = verticalSeekBar.onTouchEvent(evt);
                    evt.recycle();
                    return handled;
                }
                return false;
            }
        });

        horizontalScreen = findViewById(com.welsalio.videocontroller.R.id.horizontalScreen);
        horizontalSeekBar = findViewById(com.welsalio.videocontroller.R.id.seekBar_h);
        horizontalSeekBar.setOnSeekBarChangeListener(this);
        horizontalTotalTime = findViewById(com.welsalio.videocontroller.R.id.total_time_h);
        horizontalCurrTime = findViewById(com.welsalio.videocontroller.R.id.curr_time_h);
        horizontalPlayButton = findViewById(com.welsalio.videocontroller.R.id.iv_play_h);
        horizontalPlayButton.setOnClickListener(this);
        LinearLayout hSeekLayout = findViewById(com.welsalio.videocontroller.R.id.seek_bar_layout);
        hSeekLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                horizontalSeekBar.getHitRect(rect);
                if (event.getY() >= (rect.top - 50) && event.getY() <= (rect.bottom + 50)) {
                    float y = rect.top + rect.height() / 2;
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    MotionEvent evt = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    boolean handled = horizontalSeekBar.onTouchEvent(evt);
                    evt.recycle();
                    return handled;
                }
                return false;
            }
        });
        if (Build.VERSION.SDK_INT <= 22) {
            verticalSeekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            horizontalSeekBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Callback fired at the end of each drag on either seek bar, with the final seekPosition.
     */
    public interface MyListener {
        void progressChange(long seekPosition);
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * @return 返回播放界面布局文件, 继承此类时，可重写此方法，加载自定义的布局文件
     */
    protected int getLayoutId() {
        // Called from the constructors before any subclass field initializers run, so an override
        // must not depend on subclass instance fields.
        return com.welsalio.videocontroller.R.layout.dkplayer_layout_vod_control_view;
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * Gives outside code the thin bottom bar, which setProgress and play states 0 and 5 also
     * update.
     */
    public ProgressBar getmBottomProgress() {
        return bottomProgress;
    }

    /**
     * True only when both play buttons are selected; play state 3 selects both, state 4 deselects
     * both.
     */
    public boolean isPlay() {
        return horizontalPlayButton.isSelected() && verticalPlayButton.isSelected();
    }

    @Override
    public void onClick(View v) {
        // 如果未开启控制器，则不处理点击事件
        if (!enabled) return;
        int id = v.getId();
        if (id == com.welsalio.videocontroller.R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == com.welsalio.videocontroller.R.id.iv_play_v || id == com.welsalio.videocontroller.R.id.iv_play_h) {
            // When VideoProgressListeners.active is true, play-button clicks do nothing. Otherwise
            // an unselected button means paused, so listeners get play, else pause. The button's
            // own selected state is not changed here; it follows the next play state reported by
            // the player.
            if (!VideoProgressListeners.active){
                boolean isPlay = v.isSelected();
                if(!v.isSelected()){
                    VideoProgressListeners.play();
                }else {
                    VideoProgressListeners.pause();
                }
                controlWrapper.togglePlay();
            }
        }
    }


    /**
     * Left empty; the switch between portrait and landscape bars is made in
     * onVisibilityChanged(View, int) instead.
     */
    @Override
    public void onFullScreen(boolean isFullScreen) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bottom container and unlocking shows it, with no animation and subject
        // to the enabled check.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 1, 2 and 8 only hide this view; 0 and 5 hide it and clear all bars; 3 shows
        // it; 4, 6 and 7 only update the play buttons.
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
                // Primary and secondary progress of all three bars are zeroed, so the next
                // setProgress starts from empty bars.
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                verticalSeekBar.setProgress(0);
                verticalSeekBar.setSecondaryProgress(0);
                horizontalSeekBar.setProgress(0);
                horizontalSeekBar.setSecondaryProgress(0);
                break;
            case 3:
                // The buttons are selected and progress updates restart even when disabled; only
                // the visibility work after the enabled check is skipped, leaving this view hidden
                // as setEnable(false) left it.
                bottomContainer.setVisibility(GONE);
                controlWrapper.startProgress();
                verticalPlayButton.setSelected(true);
                horizontalPlayButton.setSelected(true);
                if (!enabled) break;
                // With the bottom bar enabled, the full container is shown while the wrapper
                // reports its controls showing, and the thin bar is shown otherwise; with it
                // disabled, the container is hidden and the thin bar's visibility is left
                // unchanged.
                if (bottomProgressShown) {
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
            case 6:
            case 7:
                // For states 6 and 7 the buttons take the wrapper's actual playing flag rather
                // than a fixed value.
                verticalPlayButton.setSelected(controlWrapper.isPlaying());
                horizontalPlayButton.setSelected(controlWrapper.isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player states other than 10 and 11 leave the full-screen button's selected state
        // unchanged.
        switch (playerState) {
            case 10://小屏
                fullscreenButton.setSelected(false);
                break;
            case 11://全屏
                fullscreenButton.setSelected(true);
                break;
        }
        // Padding is applied only when an Activity is found and the wrapper reports a cutout. It
        // follows the requested orientation: portrait clears it, landscape pads the left side by
        // the cutout height, and reverse landscape pads the right side. Any other requested
        // orientation leaves the padding as it was.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if(orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates from setProgress are ignored, so only user drags change
        // seekPosition.
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // setProgress makes both seek bars' max equal to the duration, so the vertical bar's max
        // also serves the horizontal bar. With duration 200000, max 200000 and progress 50000,
        // seekPosition is 200000 * 50000 / 200000 = 50000; the product is computed as a long
        // because duration is a long.
        seekPosition = (duration * progress) / verticalSeekBar.getMax();
        // Only the current-time labels follow the drag; the seek bar for the other orientation
        // keeps its old position until the next setProgress.
        if (verticalCurrTime != null)
            verticalCurrTime.setText(PlayerUtils.stringForTime((int) seekPosition));
        if (horizontalCurrTime != null)
            horizontalCurrTime.setText(PlayerUtils.stringForTime((int) seekPosition));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // tracking stays false when disabled; the matching stop callback also returns early in
        // that case.
        if (!enabled) return;
        tracking = true;
        // Computed here as well, so a tap that releases without moving still seeks to the thumb's
        // current spot rather than to an older seekPosition.
        seekPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / verticalSeekBar.getMax();
        // The wrapper's progress updates and fade-out are stopped for the drag;
        // onStopTrackingTouch restarts both.
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!enabled) return;
        // The player seeks only when VideoProgressListeners.active is false, but the restart of
        // updates and the reports below run either way.
        if (!VideoProgressListeners.active)
            controlWrapper.seekTo((int) seekPosition);
        // Cleared before progress updates restart, so the next setProgress call can move the bars
        // again.
        tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();

        // Both VideoProgressListeners and the optional listener receive the same final
        // seekPosition.
        VideoProgressListeners.clickProgressBar(seekPosition);
        if (listener != null){
            listener.progressChange(seekPosition);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (!enabled) return;
        if (controlWrapper.isFullScreen()) {
            verticalScreen.setVisibility(GONE);
            horizontalScreen.setVisibility(VISIBLE);
        } else {
            horizontalScreen.setVisibility(GONE);
            verticalScreen.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (!enabled) return;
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

    /**
     * Update only the play buttons' selected state; the player itself is not paused or started.
     */
    public void pauses(){
        verticalPlayButton.setSelected(false);
        horizontalPlayButton.setSelected(false);
    }

    public void plays(){
        verticalPlayButton.setSelected(true);
        horizontalPlayButton.setSelected(true);
    }

    /**
     * Besides setting the flag, hides or shows this whole view at once.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled){
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }
    /**
     * Holds one listener; each call replaces the previous one, and null stops the end-of-drag
     * callback.
     */
    public void setMyListener(MyListener listener){
        this.listener = listener;
    }

    @Override
    public void setProgress(int duration, int position) {
        // Ticks arriving during a drag are dropped entirely, including the VideoProgressListeners
        // notification and label updates.
        if (tracking) {
            return;
        }
        if (verticalSeekBar == null || horizontalSeekBar == null) return;
        // Listeners are notified before the duration check, so they also see ticks with a zero or
        // negative duration.
        VideoProgressListeners.progress(duration, position);
        if (duration > 0) {
            verticalSeekBar.setEnabled(true);
            horizontalSeekBar.setEnabled(true);
            // Setting max to the duration makes one progress unit equal one unit of position,
            // which onProgressChanged relies on when it converts the thumb back to a time.
            verticalSeekBar.setMax(duration);
            horizontalSeekBar.setMax(duration);
            bottomProgress.setMax(duration);
            verticalSeekBar.setProgress(position);
            horizontalSeekBar.setProgress(position);
            bottomProgress.setProgress(position);
            // The wrapper's buffered position is cast to int and applied unchanged as secondary
            // progress on all three bars.
            int percent = (int)controlWrapper.getBufferedPosition();
            verticalSeekBar.setSecondaryProgress(percent);
            horizontalSeekBar.setSecondaryProgress(percent);
            bottomProgress.setSecondaryProgress(percent);
        } else {
            // With no positive duration the seek bars cannot be dragged and buffering is cleared,
            // while primary progress keeps its last value.
            verticalSeekBar.setEnabled(false);
            horizontalSeekBar.setEnabled(false);
            verticalSeekBar.setSecondaryProgress(0);
            horizontalSeekBar.setSecondaryProgress(0);
            bottomProgress.setSecondaryProgress(0);
        }
        // The time labels are updated in both branches, including when the duration is zero or
        // negative.
        String totalTime = PlayerUtils.stringForTime(duration);
        String currentTime = PlayerUtils.stringForTime(position);
        verticalTotalTime.setText(totalTime);
        horizontalTotalTime.setText(totalTime);
        verticalCurrTime.setText(currentTime);
        horizontalCurrTime.setText(currentTime);

    }

    /**
     * 是否显示底部进度条，默认显示
     */
    public void showBottomProgress(boolean isShow) {
        // Only stored here; the bars are not changed until play state 3 is next reported.
        bottomProgressShown = isShow;
    }

    /**
     * 开全屏
     */
    public void startFullScreen() {
        // Delegates to toggleFullScreen, so calling it while already in full screen leaves full
        // screen.
        toggleFullScreen();
    }

    /**
     * 退出全屏
     */
    public void stopFullScreen() {
        // The portrait orientation is requested on the Activity before the wrapper is told to
        // leave full screen.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controlWrapper.stopFullScreen();
    }

    public void toggleFullScreen() {
        // The Activity found from this view's context is handed to the wrapper, which decides
        // whether to enter or leave full screen.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreen(activity);
    }

}
