/*
 * Provides a device-search overlay that stays gone until show fades it in. While it is shown, a
 * tap on the overlay is forwarded to the registered ViewClickListener. Tapping does not hide it,
 * so other code must call clear to fade it out and remove the tap handler. Callbacks from the
 * control wrapper are accepted but ignored. A second interface for clear callbacks is declared
 * beside the click one.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

/**
 * 搜索设备
 */
public class ScreenSearchDeviceView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;
    Animation showAnimation;
    Animation hideAnimation;
    private ViewClickListener clickListener;

    public ScreenSearchDeviceView(@NonNull Context context) {
        super(context);
        // Starts hidden and loads both fade animations before inflating. The three constructors
        // repeat the same steps, so edits must be mirrored in each.
        setVisibility(GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        // attachToRoot is true, so the inflated layout becomes a child of this view and no
        // reference to it is kept.
        LayoutInflater.from(getContext()).inflate(R.layout.screen_search_device_layout, this, true);

    }

    public ScreenSearchDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        LayoutInflater.from(getContext()).inflate(R.layout.screen_search_device_layout, this, true);

    }

    public ScreenSearchDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        LayoutInflater.from(getContext()).inflate(R.layout.screen_search_device_layout, this, true);
    }

    /**
     * With no listener registered, a tap does nothing; the overlay stays visible either way.
     */
    private void onViewClick(View view) {
        if (this.clickListener != null){
            this.clickListener.click();
        }
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * Hides the view, detaches the tap handler so later taps are no longer forwarded, then plays
     * the fade-out.
     */
    public void clear() {
        setVisibility(GONE);
        setOnClickListener(null);
        startAnimation(hideAnimation);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean visible, Animation anim) {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    /**
     * May be set before or after show, since onViewClick reads the field at tap time; passing null
     * silences taps.
     */
    public void setClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show() {
        startAnimation(showAnimation);
        // Goes through onViewClick rather than the listener directly, so a listener replaced after
        // show still receives taps.
        setOnClickListener(v -> onViewClick(v));
        setVisibility(VISIBLE);
    }

    /**
     * Callback with no arguments; the receiver gets no reference to the view or the click.
     */
    public interface ViewClickListener{
        void click();
    }

    public interface ScreenSearchDeviceViewClearListener{
        void clear();
    }
}
