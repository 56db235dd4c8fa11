/*
 * Provides the top bar of a live-stream player's controls: a title, room name, clock, battery
 * icon, back button and option icons that show and hide with the player. The host's ControlWrapper
 * arrives through attach and is then read by the state callbacks to decide visibility and cutout
 * padding. A battery broadcast receiver is registered while the view is attached to a window and
 * updates the battery icon's drawable level. The back button is forwarded to an optional
 * TitleButtonListener.
 */
package com.welsalio.videocontroller.component;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class LiveBroadTitleView extends FrameLayout implements IControlComponent {

    private LinearLayout titleContainer;
    private TextView videoName;
    private TextView sysTime;
    private ImageView batteryView;
    private ImageView optionIcon;
    /**
     * Tracks registration so repeated attach or detach passes never register twice or unregister a
     * receiver that is not registered, which Android rejects with an IllegalArgumentException.
     */
    private boolean receiverRegistered;
    private TitleButtonListener titleButtonListener;

    /**
     * Stays null until attach; onPlayerStateChanged dereferences it without a check, so attach
     * must run before player state callbacks arrive.
     */
    private ControlWrapper controlWrapper;
    private BatteryReceiver batteryReceiver;

    public LiveBroadTitleView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_live_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        videoName = findViewById(R.id.video_name);
        sysTime = findViewById(R.id.sys_time);
        optionIcon = findViewById(R.id.iv_option);
        batteryView = findViewById(R.id.iv_battery);
        // One receiver is created per view and reused across every attach and detach cycle.
        batteryReceiver = new BatteryReceiver(batteryView);

        // The click is ignored while no listener has been set.
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleButtonListener != null) {
                    titleButtonListener.exit();
                }
            }
        });
    }

    /**
     * Repeats the one-argument constructor's setup, so any change to inflation or wiring must be
     * made in all three constructors.
     */
    public LiveBroadTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_live_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        videoName = findViewById(R.id.video_name);
        sysTime = findViewById(R.id.sys_time);
        optionIcon = findViewById(R.id.iv_option);
        batteryView = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(batteryView);

        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleButtonListener != null) {
                    titleButtonListener.exit();
                }
            }
        });
    }

    public LiveBroadTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_live_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        videoName = findViewById(R.id.video_name);
        sysTime = findViewById(R.id.sys_time);
        optionIcon = findViewById(R.id.iv_option);
        batteryView = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(batteryView);

        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleButtonListener != null) {
                    titleButtonListener.exit();
                }
            }
        });
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    public String getTitle() {
        return videoName.getText().toString();
    }


    @Override
    public View getView() {
        return this;
    }

    public ControlWrapper getmControlWrapper() {
        return controlWrapper;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once and the icon is filled before any later change.
        if (!receiverRegistered) {
            getContext().registerReceiver(batteryReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            receiverRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            getContext().unregisterReceiver(batteryReceiver);

            receiverRegistered = false;
        }
    }


    @Override
    public void onFullScreen(boolean screen) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // The clock text is refreshed only at the moment the bar is shown, so unlocking updates it
        // here.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            sysTime.setText(PlayerUtils.getCurrentSystemTime());
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The listed states hide the bar; every other state leaves visibility unchanged, so
        // showing it again depends on the lock, show and player-state callbacks.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            // full screen
            case 11:
                // Shows the bar only while the controls are on screen and not locked, so a locked
                // player stays clean after the state change.
                if (controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                    setVisibility(VISIBLE);
                    sysTime.setText(PlayerUtils.getCurrentSystemTime());
                }
                // The title's selected flag is set only in this state and cleared in every other.
                videoName.setSelected(true);
                break;
            default:
                videoName.setSelected(false);
                break;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Padding is applied only when a display cutout exists; orientations other than the three
        // checked leave the earlier padding in place.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                titleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // With a cutout height of 80, landscape pads the left edge by 80 and reverse
                // landscape pads the right edge by 80, keeping the title clear of the cutout,
                // while portrait resets all padding to 0.
                titleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                titleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // The constructors call setVisibility before inflating, so this callback can run while the
        // child views are still missing; returning early avoids looking them up too soon.
        if (optionIcon == null) {
            return;
        }
        // A missing wrapper is treated like full screen and shows every item; the windowed branch
        // hides the clock, option, horn and microphone but leaves the source text and back button
        // as they were.
        if (controlWrapper == null || controlWrapper.isFullScreen()) {
            sysTime.setVisibility(VISIBLE);
            optionIcon.setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.video_source)).setVisibility(VISIBLE);
            findViewById(R.id.back).setVisibility(VISIBLE);
            findViewById(R.id.horn).setVisibility(VISIBLE);
            findViewById(R.id.microphone).setVisibility(VISIBLE);
        } else {
            sysTime.setVisibility(GONE);
            optionIcon.setVisibility(GONE);
            findViewById(R.id.horn).setVisibility(GONE);
            findViewById(R.id.microphone).setVisibility(GONE);
        }
    }



    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Acts only on a real change of visibility, so repeated show or hide calls neither reset
        // the clock nor restart the animation.
        if (isVisible) {
            if (getVisibility() == GONE) {
                sysTime.setText(PlayerUtils.getCurrentSystemTime());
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
    public void setProgress(int duration, int position) {

    }



    /**
     * Looks up the source view on each call and puts a fixed label before the given text.
     */
    public void setSource(String source) {
        ((TextView) findViewById(R.id.video_source)).setText("房间名："+source);
    }


    public void setTitle(String title) {
        videoName.setText(title);
    }

    /**
     * Static so the receiver holds only the battery icon, not the whole title view.
     */
    private static class BatteryReceiver extends BroadcastReceiver {

        private ImageView pct;

        public BatteryReceiver(ImageView pct) {
            this.pct = pct;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Intents without extras are skipped and leave the icon unchanged.
            if (extras == null) {
                return;
            }
            // Multiplies before dividing so integer division keeps precision: level 37 and scale
            // 50 give 3700 / 50 = 74, while 37 / 50 would give 0.
            int current = extras.getInt("level") * 100;
            int total = extras.getInt("scale");
            int percent = current / total;
            // The percentage, 0 to 100 for a full-scale reading, becomes the drawable's level,
            // which level-aware drawables use to choose what they draw.
            pct.getDrawable().setLevel(percent);
        }
    }

    public void setTitleButtonListener(TitleButtonListener listener){
        this.titleButtonListener = listener;
    }

    public interface TitleButtonListener {
        void exit();
    }
}
