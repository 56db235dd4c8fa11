/*
 * A playback control overlay with two parallel control sets, portrait and landscape, each with its
 * own seek bar, time labels and play button, plus a thin bottom progress bar; every update goes to
 * both sets, and onVisibilityChanged(View, int) picks the set shown from the fullscreen state.
 * Play-state and player-state callbacks drive visibility, button selection and cutout padding,
 * while setProgress feeds the bars. A drag runs onStartTrackingTouch, onProgressChanged and
 * onStopTrackingTouch, which pause updates, keep the picked point in seekPosition and seek on
 * release. Toggling play and seeking take effect only when the TogetherActivity reports
 * isHomeowner or not isFollow.
 */
package com.welsalio.socket.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.socket.together.TogetherActivity;
import com.welsalio.video_components.BaseComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class TogtherVodController
        extends BaseComponent
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private ImageView fullscreenButton;
    private LinearLayout bottomContainer;
    private ProgressBar bottomProgress;

    // portrait
    private LinearLayout verticalContainer;
    private SeekBar seekBarVertical;
    private TextView totalTimeVertical;
    private TextView currTimeVertical;
    private ImageView playButtonVertical;

    // landscape
    private LinearLayout horizontalContainer;
    private SeekBar seekBarHorizontal;
    private TextView totalTimeHorizontal;
    private TextView currTimeHorizontal;
    private ImageView playButtonHorizontal;

    /**
     * Read only here, in state 3, to decide whether the full bottom container may stay up; nothing
     * in this class changes it.
     */
    private boolean keepControlsOnPlay = true;

    /**
     * Keeps the TogetherActivity because its isHomeowner and isFollow flags gate play toggling and
     * seeking.
     */
    public TogtherVodController(TogetherActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_vod_layout;
    }

    @Override
    public void initView() {
        setVisibility(GONE);
        fullscreenButton = findViewById(R.id.fullscreen);

        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        bottomProgress = findViewById(R.id.bottom_progress);

        // 竖屏(portrait)
        verticalContainer = findViewById(R.id.verticalScreen);
        seekBarVertical = findViewById(R.id.seekBar_v);
        seekBarVertical.setOnSeekBarChangeListener(this);
        totalTimeVertical = findViewById(R.id.total_time_v);
        currTimeVertical = findViewById(R.id.curr_time_v);
        playButtonVertical = findViewById(R.id.iv_play_v);
        playButtonVertical.setOnClickListener(this);
        LinearLayout vSeekBarLayout = findViewById(R.id.v_seek_bar_layout);
        // Widens the seek bar's touch area by passing on touches up to 50 px above or below its
        // hit rect, as a copy with y pinned to the rect's middle and x made relative to the bar's
        // left edge and clamped to its width. E.g. left 40, width 600, top 100, bottom 140: y 180
        // passes, x 20 becomes 0, x 700 becomes 600, y becomes 120. Touches outside the band
        // return false and are not consumed.
        vSeekBarLayout.setOnTouchListener((view, event) -> {
            Rect seekBarRect = new Rect();
            seekBarVertical.getHitRect(seekBarRect);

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

            MotionEvent me = MotionEvent.obtain(
                    event.getDownTime(),
                    event.getEventTime(),
                    event.getAction(),
                    x,
                    y,
                    event.getMetaState());
            boolean handled = seekBarVertical.onTouchEvent(me);
            me.recycle();
            return handled;
        });

        // 横屏(landscape)
        horizontalContainer = findViewById(R.id.horizontalScreen);
        seekBarHorizontal = findViewById(R.id.seekBar_h);
        seekBarHorizontal.setOnSeekBarChangeListener(this);
        totalTimeHorizontal = findViewById(R.id.total_time_h);
        currTimeHorizontal = findViewById(R.id.curr_time_h);
        playButtonHorizontal = findViewById(R.id.iv_play_h);
        playButtonHorizontal.setOnClickListener(this);
        LinearLayout hSeekBarLayout = findViewById(R.id.seek_bar_layout);
        // Same widened touch handling as the portrait bar, for the landscape seek bar.
        hSeekBarLayout.setOnTouchListener((v, event) -> {
            Rect seekBarRect = new Rect();
            seekBarHorizontal.getHitRect(seekBarRect);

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
            boolean handled = seekBarHorizontal.onTouchEvent(me);
            me.recycle();
            return handled;
        });

        // On API level 22 and lower both seek bars get WRAP_CONTENT height, overriding the height
        // set in the layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBarVertical.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            seekBarHorizontal.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            Activity activity = PlayerUtils.scanForActivity(getContext());

            controlWrapper.toggleFullScreen(activity);
        } else if (id == R.id.iv_play_v || id == R.id.iv_play_h) {
            // A homeowner can always toggle; others only while not following. Otherwise the tap is
            // ignored and the buttons keep their selection, which changes only through play-state
            // callbacks.
            if (this.activity.isHomeowner || !this.activity.isFollow) {
                controlWrapper.togglePlay();
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bottom container and unlocking shows it, both without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // States -1, 1, 2 and 8 hide the whole overlay but keep the bars' values.
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            // States 0 and 5 also zero every bar, primary and secondary, so the next showing
            // starts empty.
            case 0:
            case 5:
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBarVertical.setProgress(0);
                seekBarVertical.setSecondaryProgress(0);
                seekBarHorizontal.setProgress(0);
                seekBarHorizontal.setSecondaryProgress(0);
                break;
            case 3:
                // The container is hidden first. It is shown again only when keepControlsOnPlay is
                // true and controlWrapper.isShowing() returns true, in which case the thin bottom
                // progress bar is hidden.
                bottomContainer.setVisibility(View.GONE);
                // Progress updates start before the overlay is shown; this is the only state that
                // makes the overlay visible.
                controlWrapper.startProgress();
                playButtonVertical.setSelected(true);
                playButtonHorizontal.setSelected(true);
                if (keepControlsOnPlay) {
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(View.GONE);
                        bottomContainer.setVisibility(View.VISIBLE);
                    } else {
                        bottomContainer.setVisibility(View.GONE);
                        bottomProgress.setVisibility(View.VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(View.GONE);
                }
                setVisibility(VISIBLE);
                break;
            // State 4 only clears the play buttons' selection and leaves visibility alone.
            case 4:
                playButtonVertical.setSelected(false);
                playButtonHorizontal.setSelected(false);
                break;
            case 6:
            case 7:
                // For states 6 and 7, the play buttons' selected state follows
                // controlWrapper.isPlaying().
                playButtonVertical.setSelected(controlWrapper.isPlaying());
                playButtonHorizontal.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player states 11 and 10 set the fullscreen button's selection and other states leave it;
        // the cutout padding below runs for every player state.
        switch (playerState) {
            case 11:
                fullscreenButton.setSelected(true);
                break;
            case 10:
                fullscreenButton.setSelected(false);
                break;
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        // 凹口屏特殊处理
        if (activity != null && controlWrapper.hasCutout()) {
            // Padding equal to controlWrapper.getCutoutHeight() goes on the left in landscape and
            // on the right in reverse landscape; portrait clears it, and any other requested
            // orientation keeps the current padding.
            int orientation = activity.getRequestedOrientation();
            int dp24 = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(dp24, 0, 0, 0);
                bottomProgress.setPadding(dp24, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, dp24, 0);
                bottomProgress.setPadding(0, 0, dp24, 0);
            }
        }
    }

    /**
     * Last position picked by a user drag, in the same units as controlWrapper.getDuration(). It is
     * applied only on release. For example, duration 120000 with progress 25 of max 100 gives 30000.
     */
    private long seekPosition;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes, such as those made by setProgress, are ignored, so only a user
        // drag moves seekPosition.
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // Both bars use the vertical bar's max, which setProgress keeps equal for both, and the
        // long duration keeps the product from overflowing int. Once setProgress has set max to
        // the duration the mapping is 1:1, so duration 90000 with progress 30000 gives 30000.
        seekPosition = duration * progress / seekBarVertical.getMax();
        if (currTimeVertical != null) {
            currTimeVertical.setText(PlayerUtils.stringForTime((int) seekPosition));
        }
        if (currTimeHorizontal != null) {
            currTimeHorizontal.setText(PlayerUtils.stringForTime((int) seekPosition));
        }
    }

    /**
     * True from the start to the end of a drag; setProgress returns early meanwhile, so playback
     * updates don't move the bar under the finger.
     */
    private boolean isTrackingTouch;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = true;
        // Seeds seekPosition from the bar's current progress, so a release with no user progress
        // change seeks to that point and not to a value left over from an earlier drag.
        seekPosition = controlWrapper.getDuration() * seekBar.getProgress() / seekBarVertical.getMax();
        // Progress updates and fade-out stay stopped until onStopTrackingTouch restarts them.
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    private TogetherActivity activity;

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only a homeowner, or a viewer who is not following, seeks; otherwise the drag is dropped
        // and the next setProgress puts the bar back at the playing position.
        if (this.activity.isHomeowner || !this.activity.isFollow) {
            controlWrapper.seekTo((int) seekPosition);
        }
        isTrackingTouch = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Runs on any visibility change of this view or an ancestor and ignores its arguments: the
        // landscape set is shown in fullscreen, the portrait set otherwise.
        if (controlWrapper.isFullScreen()) {
            verticalContainer.setVisibility(GONE);
            horizontalContainer.setVisibility(VISIBLE);
        } else {
            horizontalContainer.setVisibility(GONE);
            verticalContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Toggles only the bottom container, not the whole overlay, and plays the same animation
        // for showing and hiding.
        if (isVisible) {
            bottomContainer.setVisibility(View.VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
        } else {
            bottomContainer.setVisibility(View.GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (isTrackingTouch) {
            return;
        }

        if (seekBarVertical == null || seekBarHorizontal == null) {
            return;
        }
        // A positive duration becomes every bar's max, so progress is in the same units as
        // position; a duration of zero or less disables the seek bars, which keep their old values
        // while the labels below are still rewritten.
        if (duration > 0) {
            seekBarVertical.setEnabled(true);
            seekBarHorizontal.setEnabled(true);
            seekBarVertical.setMax(duration);
            seekBarHorizontal.setMax(duration);
            bottomProgress.setMax(duration);
            seekBarVertical.setProgress(position);
            seekBarHorizontal.setProgress(position);
            bottomProgress.setProgress(position);
        } else {
            seekBarVertical.setEnabled(false);
            seekBarHorizontal.setEnabled(false);
        }
        // The buffered position goes straight into every bar's secondary progress, measured
        // against the same max as the primary progress.
        int percent = (int) controlWrapper.getBufferedPosition();
        seekBarVertical.setSecondaryProgress(percent);
        seekBarHorizontal.setSecondaryProgress(percent);
        bottomProgress.setSecondaryProgress(percent);
        // 总时长
        String totalTime = PlayerUtils.stringForTime(duration);
        totalTimeVertical.setText(totalTime);
        totalTimeHorizontal.setText(totalTime);
        // 正在播放时长
        String currentTime = PlayerUtils.stringForTime(position);
        currTimeVertical.setText(currentTime);
        currTimeHorizontal.setText(currentTime);
    }

    public void stopFullScreen() {
        // Forces portrait before calling controlWrapper.stopFullScreen(). It needs
        // scanForActivity to find an Activity.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controlWrapper.stopFullScreen();
    }
}
