/*
 * Drives the casting control bar for a locally played video. The constructor looks up every view
 * from the activity. Taps on the play/stop button become pause or resume calls on the
 * LelinkSourceSDK singleton. Other methods show or hide the bar and a vertical device-search
 * layout. The paused flag is the only playback state kept here, and the button's selected state is
 * set from it after every change, so a selector drawable can show pause versus play.
 */
package com.welsalio.app.view.obj.screen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.welsalio.app.view.activity.video.LocalPlayVideoActivity;

public class LocalScreenControl {

    private LocalPlayVideoActivity activity;
    /**
     * Toggled by setScreenStats and forced back to false by clearScreenDialog; it tracks only the
     * calls made from this class.
     */
    public boolean paused = false;
    public boolean enabled = true;

    private LinearLayout screenLayout;

    public LinearLayout verticalScreenLayout;

    public ImageView playStopButton;
    public TextView scheduleText;
    public TextView durationText;

    /**
     * All views come from the activity's current content view, so this must be built after the
     * activity has set a layout holding these ids; otherwise findViewById returns null and
     * setOnClickListener throws.
     */
    public LocalScreenControl(LocalPlayVideoActivity activity) {
        this.activity = activity;
        screenLayout = activity.findViewById(R.id.screen_layout);

        verticalScreenLayout = activity.findViewById(R.id.vertical_screen_layout);

        playStopButton = activity.findViewById(R.id.play_stop_button);
        playStopButton.setOnClickListener(this::onPlayStopClicked);

        scheduleText = activity.findViewById(R.id.screen_schedule);
        durationText = activity.findViewById(R.id.screen_duration);
    }


    /**
     * 停止播放按钮事件
     */
    private void onPlayStopClicked(View view) {
        // 设置投屏状态
        setScreenStats();
    }
    /**
     * Resets paused to false without calling the SDK, so the next tap on the button sends pause().
     */
    public void clearScreenDialog() {
        screenLayout.setVisibility(View.GONE);
        paused = false;
        playStopButton.setSelected(paused);
    }

    /**
     * With paused false, a tap calls pause(), sets paused to true and selects the button; a second
     * tap calls resume() and clears both.
     */
    public void setScreenStats() {
        if (!paused) {
            LelinkSourceSDK.getInstance().pause();
            paused = true;
        } else {
            LelinkSourceSDK.getInstance().resume();
            paused = false;
        }
        playStopButton.setSelected(paused);
    }

    /**
     * Starts a new cast from a blank display: both time texts read 00:00 and the activity's
     * progress bar is set to 0.
     */
    public void showScreenDialog() {
        screenLayout.setVisibility(View.VISIBLE);
        scheduleText.setText("00:00");
        durationText.setText("00:00");
        activity.iphoneProgress.setProgress(0);
    }

    public void showVerticalSearchDeviceLayout() {
        Animation showAnim = AnimationUtils.loadAnimation(activity, R.anim.vertical_screen_start);
        verticalScreenLayout.setVisibility(View.VISIBLE);
        // An empty listener makes the layout clickable, so taps on it are consumed instead of
        // reaching views beneath.
        verticalScreenLayout.setOnClickListener(v -> {
        });
        verticalScreenLayout.startAnimation(showAnim);
    }

    public void clearVerticalSearchDeviceLayout() {
        Animation gone = AnimationUtils.loadAnimation(activity, R.anim.vertical_screen_stop);
        verticalScreenLayout.setVisibility(View.GONE);
        verticalScreenLayout.setOnClickListener(null);
        verticalScreenLayout.startAnimation(gone);
    }
}
