/*
 * Draws the bottom controls for on-demand playback: play button, seek bar, time labels,
 * full-screen toggle, a core-selection label and a thin progress bar shown while the controls are
 * hidden. The seek bar, play button and time labels each exist twice, a V set and an H set; every
 * update writes both sets, and the Android visibility callback shows only the set matching
 * controlWrapper.isFullScreen(). The player drives the view through the IControlComponent
 * callbacks, and user input goes back through controlWrapper, so attach must run before any
 * callback or click that reads it. While the user drags a seek bar the seeking flag makes
 * setProgress skip player updates, and the seek is sent only when the drag ends.
 */
package com.welsalio.videocontroller.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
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
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

@SuppressLint("ClickableViewAccessibility")
public class LocalVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    protected ControlWrapper controlWrapper;

    private ImageView fullscreenButton;


    private LinearLayout bottomContainer;
    private ProgressBar bottomProgress;

    /**
     * When true, the thin bottomProgress bar is shown while the controls are hidden;
     * showBottomProgress changes it, and the change takes effect on the next visibility or
     * play-state callback.
     */
    private boolean bottomProgressEnabled = true;

    private LinearLayout verticalScreen;
    private SeekBar seekBarV;
    private ImageView playButtonV;
    private TextView currTimeV;
    private TextView totalTimeV;

    private LinearLayout horizontalScreen;
    private SeekBar seekBarH;
    private ImageView playButtonH;
    private TextView currTimeH;
    private TextView totalTimeH;
    /**
     * 内核选择
     */
    private TextView selectCore;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress returns early while
     * it is set so player updates do not move the thumb under the user's finger.
     */
    private boolean seeking;

    /**
     * Null until setSelectPlayCoreListener is called; a tap on the core label does nothing while
     * it is null.
     */
    private SelectPlayCoreListener selectCoreListener;

    /**
     * Each constructor inflates the layout from getLayoutId(), so a subclass can supply another
     * layout as long as it has the same view ids, since every findViewById result here is used
     * without a null check.
     */
    public LocalVodControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);
        bottomProgress = findViewById(R.id.bottom_progress);

        verticalScreen = findViewById(R.id.verticalScreen);
        seekBarV = findViewById(R.id.seekBar_v);
        seekBarV.setOnSeekBarChangeListener(this);
        totalTimeV = findViewById(R.id.total_time_v);
        currTimeV = findViewById(R.id.curr_time_v);
        playButtonV = findViewById(R.id.iv_play_v);
        playButtonV.setOnClickListener(this);

        horizontalScreen = findViewById(R.id.horizontalScreen);
        seekBarH = findViewById(R.id.seekBar_h);
        seekBarH.setOnSeekBarChangeListener(this);
        totalTimeH = findViewById(R.id.total_time_h);
        currTimeH = findViewById(R.id.curr_time_h);
        playButtonH = findViewById(R.id.iv_play_h);
        playButtonH.setOnClickListener(this);

        selectCore = findViewById(R.id.select_core);
        selectCore.setOnClickListener(this::onSelectCoreClick);
        // Widens the touch target of the H seek bar to its whole container: touches are
        // re-targeted onto seekBarH so a drag near the bar still moves it.
        findViewById(R.id.seek_bar_layout).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekByRect = new Rect();
                seekBarH.getHitRect(seekByRect);
                // Touches more than 50 pixels above the bar's top or below its bottom are not
                // taken, so other views in the container still get them.
                if (event.getY() < (seekByRect.top - 50) || event.getY() > (seekByRect.bottom + 50)) {
                    return false;
                }
                // The forwarded event is pinned to the bar's vertical middle and x is moved into
                // the bar's own coordinates; with left 40 and width 600, a touch at x 20 gives
                // -20, clamped to 0, and a touch at 700 gives 660, clamped to 600.
                float y = seekByRect.top + seekByRect.height() / 2;
                float x = event.getX() - seekByRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekByRect.width()) {
                    x = seekByRect.width();
                }
                // A new event is built from the original's times, action and meta state, so down,
                // move and up keep their meaning when passed to the seek bar.
                MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                boolean handled = seekBarH.onTouchEvent(me);
                // MotionEvent.obtain takes an event from a shared pool, so it is recycled once the
                // seek bar has handled it.
                me.recycle();
                return handled;
            }
        });

        // On API 22 and below both seek bars have their layout height set to WRAP_CONTENT.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBarV.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            seekBarH.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }


    }

    private void onSelectCoreClick(View view) {
        if (selectCoreListener != null) {
            selectCoreListener.core();
        }
    }

    /**
     * Same setup as the one-argument constructor, for inflation from XML.
     */
    public LocalVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);
        bottomProgress = findViewById(R.id.bottom_progress);

        verticalScreen = findViewById(R.id.verticalScreen);
        seekBarV = findViewById(R.id.seekBar_v);
        seekBarV.setOnSeekBarChangeListener(this);
        totalTimeV = findViewById(R.id.total_time_v);
        currTimeV = findViewById(R.id.curr_time_v);
        playButtonV = findViewById(R.id.iv_play_v);
        playButtonV.setOnClickListener(this);

        horizontalScreen = findViewById(R.id.horizontalScreen);
        seekBarH = findViewById(R.id.seekBar_h);
        seekBarH.setOnSeekBarChangeListener(this);
        totalTimeH = findViewById(R.id.total_time_h);
        currTimeH = findViewById(R.id.curr_time_h);
        playButtonH = findViewById(R.id.iv_play_h);
        playButtonH.setOnClickListener(this);

        selectCore = findViewById(R.id.select_core);
        selectCore.setOnClickListener(this::onSelectCoreClick);
        findViewById(R.id.seek_bar_layout).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekByRect = new Rect();
                seekBarH.getHitRect(seekByRect);
                if (event.getY() < (seekByRect.top - 50) || event.getY() > (seekByRect.bottom + 50)) {
                    return false;
                }
                float y = seekByRect.top + seekByRect.height() / 2;
                float x = event.getX() - seekByRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekByRect.width()) {
                    x = seekByRect.width();
                }
                MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                boolean handled = seekBarH.onTouchEvent(me);
                me.recycle();
                return handled;
            }
        });

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBarV.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            seekBarH.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }

    }

    /**
     * Same setup again, for XML inflation with a default style attribute.
     */
    public LocalVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);
        bottomProgress = findViewById(R.id.bottom_progress);

        verticalScreen = findViewById(R.id.verticalScreen);
        seekBarV = findViewById(R.id.seekBar_v);
        seekBarV.setOnSeekBarChangeListener(this);
        totalTimeV = findViewById(R.id.total_time_v);
        currTimeV = findViewById(R.id.curr_time_v);
        playButtonV = findViewById(R.id.iv_play_v);
        playButtonV.setOnClickListener(this);

        horizontalScreen = findViewById(R.id.horizontalScreen);
        seekBarH = findViewById(R.id.seekBar_h);
        seekBarH.setOnSeekBarChangeListener(this);
        totalTimeH = findViewById(R.id.total_time_h);
        currTimeH = findViewById(R.id.curr_time_h);
        playButtonH = findViewById(R.id.iv_play_h);
        playButtonH.setOnClickListener(this);

        selectCore = findViewById(R.id.select_core);
        selectCore.setOnClickListener(this::onSelectCoreClick);
        findViewById(R.id.seek_bar_layout).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekByRect = new Rect();
                seekBarH.getHitRect(seekByRect);
                if (event.getY() < (seekByRect.top - 50) || event.getY() > (seekByRect.bottom + 50)) {
                    return false;
                }
                float y = seekByRect.top + seekByRect.height() / 2;
                float x = event.getX() - seekByRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekByRect.width()) {
                    x = seekByRect.width();
                }
                MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                boolean handled = seekBarH.onTouchEvent(me);
                me.recycle();
                return handled;
            }
        });

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBarV.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            seekBarH.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }

    }

    /**
     * scanForActivity resolves the hosting Activity from the view's context, which
     * toggleFullScreen needs.
     */
    private void onFullScreenClick() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * Subclasses may override this to inflate another layout that has the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_local_vod_control_view;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Called by the controller when its controls show or hide; the full bottom bar and the thin
     * progress bar are swapped, so at most one of them is visible when bottomProgressEnabled is
     * true.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            // With the thin bar disabled it stays in whatever state onPlayStateChanged left it.
            if (bottomProgressEnabled) bottomProgress.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (bottomProgressEnabled) {
                bottomProgress.setVisibility(VISIBLE);
                // The thin bar fades in from alpha 0 to 1 over 300 ms, separately from the
                // container's animation.
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    /**
     * The play-state codes are handled in groups: some hide the view, 3 shows it and starts
     * progress updates, 4 unselects the play buttons, 6 and 7 copy isPlaying into them, and 0 and
     * 5 hide the view and reset every bar to zero.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                // The play buttons' selected state is what isPlay reads.
                playButtonV.setSelected(true);
                playButtonH.setSelected(true);
                if (bottomProgressEnabled) {
                    // Which bottom view is shown depends on whether the controller is currently
                    // showing, matching the swap done in onVisibilityChanged.
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                // 开始刷新进度
                controlWrapper.startProgress();
                break;
            case 4:
                playButtonV.setSelected(false);
                playButtonH.setSelected(false);
                break;
            case 6:
            case 7:
                // Both sets read controlWrapper.isPlaying(), so the play button reflects the
                // player's current state rather than assuming one.
                playButtonV.setSelected(controlWrapper.isPlaying());
                playButtonH.setSelected(controlWrapper.isPlaying());
                break;
            case 0:
            case 5:
                setVisibility(GONE);
                // Primary and secondary progress of all three bars are cleared so a new item does
                // not show the previous item's position or buffer.
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBarV.setProgress(0);
                seekBarV.setSecondaryProgress(0);
                seekBarH.setProgress(0);
                seekBarH.setSecondaryProgress(0);
                break;
            default:
                break;
        }
    }

    /**
     * Codes 10 and 11 set the full-screen button's selected state; every call then re-applies the
     * cutout padding.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case 10:
                fullscreenButton.setSelected(false);
                break;
            case 11:
                fullscreenButton.setSelected(true);
                break;
            default:
                break;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Padding is applied only when the hosting Activity is found and
        // controlWrapper.hasCutout() is true; an orientation other than the three below leaves the
        // padding as it was.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // In landscape the cutout height is added as left padding and in reverse landscape
                // as right padding, so the bars are not drawn under the cutout on that side.
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipping updates while dragging keeps the seek bar and time labels on the user's chosen
        // position until onStopTrackingTouch.
        if (seeking) return;
        if (seekBarV != null && seekBarH != null) {
            // With a duration of zero or less the bars are disabled and their max and progress
            // left unchanged, but the buffer and time labels below are still updated.
            if (duration > 0) {
                seekBarV.setEnabled(true);
                seekBarH.setEnabled(true);
                // Max is set to the duration on both seek bars together, so both use the same
                // scale that onProgressChanged reads from seekBarV.
                seekBarV.setMax(duration);
                seekBarH.setMax(duration);
                bottomProgress.setMax(duration);
                seekBarV.setProgress(position);
                seekBarH.setProgress(position);
                bottomProgress.setProgress(position);
            } else {
                seekBarV.setEnabled(false);
                seekBarH.setEnabled(false);
            }
            // The buffered position is cast to int and shown as secondary progress on all three
            // bars, on the same scale as the duration.
            int buffered = (int) controlWrapper.getBufferedPosition();
            seekBarV.setSecondaryProgress(buffered);
            seekBarH.setSecondaryProgress(buffered);
            bottomProgress.setSecondaryProgress(buffered);

            String totalStr = PlayerUtils.stringForTime(duration);
            String curr = PlayerUtils.stringForTime(position);
            totalTimeV.setText(totalStr);
            totalTimeH.setText(totalStr);
            currTimeV.setText(curr);
            currTimeH.setText(curr);
        }
    }

    /**
     * Locking calls the hide path, which hides the bottom container and may show the thin bar;
     * unlocking calls the show path.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        // Both play buttons toggle playback; clicks from any other registered view, such as the
        // core label, go through their own listener instead.
        int id = v.getId();
        if (id == R.id.fullscreen) {
            onFullScreenClick();
        } else if (id == R.id.iv_play_v || id == R.id.iv_play_h) {
            controlWrapper.togglePlay();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made by setProgress arrive with fromUser false and are ignored, so only
        // a user drag updates the labels here.
        if (!fromUser) {
            return;
        }

        // The new position scales progress by duration over max; with duration 120000, max 120000
        // and progress 30000 it gives 30000, and both time labels show that value while the player
        // is not yet seeked.
        seekPosition = controlWrapper.getDuration() * progress / seekBarV.getMax();
        if (currTimeV != null)
            currTimeV.setText(PlayerUtils.stringForTime((int) seekPosition));
        if (currTimeH != null)
            currTimeH.setText(PlayerUtils.stringForTime((int) seekPosition));
    }

    /**
     * The position last computed from a user drag; onStopTrackingTouch recomputes it from the
     * released bar before seeking.
     */
    long seekPosition;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        // Progress updates and the controller's auto-hide are both stopped so the controls stay up
        // and unchanged during the drag.
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Computed from the bar that was dragged, so a drag on either set seeks the same way.
        seekPosition = controlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax();
        controlWrapper.seekTo((int) seekPosition);
        // seeking is cleared before startProgress so the next progress update is not dropped by
        // the early return in setProgress.
        seeking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    /**
     * 显示或隐藏底部进度条，默认显示
     */
    public void showBottomProgress(boolean isShow) {
        // Only stores the flag; the bars are shown or hidden according to it on the next
        // visibility or play-state callback.
        bottomProgressEnabled = isShow;
    }

    /**
     * Android calls this when this view's or an ancestor's visibility changes; controlWrapper is
     * dereferenced here, so the view must be attached before it becomes visible.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (controlWrapper.isFullScreen()) {
            verticalScreen.setVisibility(GONE);
            horizontalScreen.setVisibility(VISIBLE);
        } else {
            horizontalScreen.setVisibility(GONE);
            verticalScreen.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    /**
     * 停止全屏
     */
    public void stopFullScreen() {
        // The Activity is forced to portrait before the controller leaves full screen.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controlWrapper.stopFullScreen();
    }

    /**
     * 更新核心名称
     *
     * @param coreName coreName
     */
    public void updateCore(String coreName) {
        // Sets the label's text only; tapping the label reaches the listener set through
        // setSelectPlayCoreListener.
        selectCore.setText(coreName);
    }

    public void setSelectPlayCoreListener(SelectPlayCoreListener listener) {
        selectCoreListener = listener;
    }

    /**
     * True only when both play buttons are selected, which onPlayStateChanged sets together for
     * codes 3 and 4, and from isPlaying for codes 6 and 7.
     */
    public boolean isPlay() {
        return (playButtonH.isSelected() && playButtonV.isSelected());
    }

    /**
     * 全屏页面用来切换核心的listener
     */
    public interface SelectPlayCoreListener {
        /**
         * Called with no arguments when the core label is tapped; the listener decides what to
         * show and can report the choice back through updateCore.
         */
        void core();
    }
}
