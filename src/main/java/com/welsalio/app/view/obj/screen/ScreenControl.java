/*
 * Drives the casting control bar for the online player. The constructor looks up its views,
 * including a label for the current episode selection. Play/stop taps become pause or play calls
 * on the ScreenSDK singleton. Other methods show or hide the bar and a vertical device-search
 * layout. The paused flag is the only playback state kept, and the play/stop button's selected
 * state is set from it after every change. Callers update the episode label through setText.
 */
package com.welsalio.app.view.obj.screen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenex.screen.ScreenSDK;
import com.hjmore.wuyu.R;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

public class ScreenControl {

    private PlayVideoActivity activity;
    /**
     * Toggled by setScreenStats and forced back to false by clearScreenDialog; it reflects only
     * calls made from this class.
     */
    public boolean paused = false;
    public boolean enabled = true;

    private LinearLayout screenLayout;

    public LinearLayout verticalScreenLayout;

    public ImageView playStopButton;
    public TextView scheduleText;
    public TextView durationText;

    // 选集文本
    public TextView collectionText;

    /**
     * Every lookup uses the activity's current content view, so construct only after a layout with
     * these ids is set, or the listener call on a null button throws.
     */
    public ScreenControl(PlayVideoActivity activity) {
        this.activity = activity;
        screenLayout = activity.findViewById(R.id.screen_layout);

        verticalScreenLayout = activity.findViewById(R.id.vertical_screen_layout);

        playStopButton = activity.findViewById(R.id.play_stop_button);
        playStopButton.setOnClickListener(this::onPlayStopClicked);

        scheduleText = activity.findViewById(R.id.screen_schedule);
        durationText = activity.findViewById(R.id.screen_duration);
        collectionText = activity.findViewById(R.id.screen_collection_text);

    }

    /**
     * 停止播放按钮事件
     */
    private void onPlayStopClicked(View view) {
        // 设置投屏状态
        setScreenStats();
    }

    /**
     * Hides the bar, drops the tap-absorbing listener added by showScreenDialog and resets paused
     * to false without calling ScreenSDK, so the next tap pauses.
     */
    public void clearScreenDialog() {
        screenLayout.setVisibility(View.GONE);
        screenLayout.setOnClickListener(null);
        paused = false;
        playStopButton.setSelected(paused);
    }

    /**
     * With paused false, a tap calls pause(), sets paused to true and selects the button; the next
     * tap calls play(), which acts as resume here, and clears both.
     */
    public void setScreenStats() {
        if (!paused) {
            ScreenSDK.getInstance().pause();
            paused = true;
        } else {
            ScreenSDK.getInstance().play();
            paused = false;
        }
        playStopButton.setSelected(paused);
    }

    /**
     * 修改文本
     *
     * @param text 选集文本
     */
    public void setText(String text) {
        collectionText.setText(text);
    }

    public void showScreenDialog() {
        screenLayout.setVisibility(View.VISIBLE);
        // An empty listener makes the bar clickable, so taps on it land on the bar rather than on
        // views beneath it.
        screenLayout.setOnClickListener(v -> {
        });
        scheduleText.setText("00:00");
        durationText.setText("00:00");
        // Reads the activity's screenSeekBar field, which must already be assigned when the bar is
        // shown.
        activity.screenSeekBar.setProgress(0);
    }

    public void showVerticalSearchDeviceLayout() {
        Animation showAnim = AnimationUtils.loadAnimation(activity, R.anim.vertical_screen_start);
        verticalScreenLayout.setVisibility(View.VISIBLE);
        // The empty listener makes the layout clickable, so touches on it stop at this layout.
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
