/*
 * An overlay inflated from the load_video layout that starts hidden and hides itself on play state
 * 5. show, clear and setClickStart decide what a tap on the overlay does: nothing but consume it,
 * nothing at all, or start playback through the attached ControlWrapper. onClick maps child ids to
 * screen scale types, playback speeds, mute toggling and mirror rotation, and runs wherever this
 * view is set as a click listener. attach must come before any click reaches controlWrapper.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

public class LoadVideoView extends FrameLayout implements IControlComponent, View.OnClickListener {

    private ControlWrapper controlWrapper;
    /**
     * Counts mirror taps; its parity picks the next mirror state.
     */
    private int mirrorCount;
    public LoadVideoView(@NonNull Context context) {
        super(context);
        init();
    }
    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.load_video, this, true);
        mirrorCount=0;
    }
    public LoadVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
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
        if (playState == 5) {
            setVisibility(GONE);
        }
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
    /**
     * Replaces the overlay's tap handler with one that starts playback; show or clear later
     * replace or remove it.
     */
    public void setClickStart() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.start();
            }
        });
    }
    @Override
    public void onFullScreen(boolean isFullScreen) {

    }
    /**
     * The empty handler makes the overlay clickable so taps are consumed, and it replaces any
     * start handler set by setClickStart.
     */
    public void show() {
        setVisibility(VISIBLE);
        setOnClickListener(view -> {

        });
    }
    /**
     * Hides the overlay and removes its handler, so the view is no longer made clickable here.
     */
    public void clear(){
        setVisibility(GONE);
        setOnClickListener(null);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {

    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.d_1){
            controlWrapper.setScreenScaleType(0);
        }else if(id==R.id.d_2){
            controlWrapper.setScreenScaleType(4);
        }else if(id==R.id.d_3){
            controlWrapper.setScreenScaleType(5);
        }else if(id==R.id.d_4){
            controlWrapper.setScreenScaleType(3);
        }else if(id==R.id.d_5){
            controlWrapper.setScreenScaleType(1);
        }else if(id==R.id.d_6){
            controlWrapper.setScreenScaleType(2);
        }else if(id==R.id.speed_1){
            controlWrapper.setSpeed(0.5f);
        }else if(id==R.id.speed_3){
            controlWrapper.setSpeed(1.0f);
        }else if(id==R.id.speed_4){
            controlWrapper.setSpeed(1.25f);
        }else if(id==R.id.speed_5){
            controlWrapper.setSpeed(1.5f);
        }else if(id==R.id.speed_6){
            controlWrapper.setSpeed(2.0f);
        }else if(id==R.id.jy){
            // Mute is toggled by reading the current state and setting its opposite.
            controlWrapper.setMute(!controlWrapper.isMute());
        }else if(id==R.id.jxxz){
            // Example: the first tap passes true with mirrorCount 0, the second passes false with
            // 1, alternating from then on.
            controlWrapper.setMirrorRotation(mirrorCount%2==0);
            mirrorCount++;
        }
    }
}
