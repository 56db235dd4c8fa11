/*
 * Overlay control component that inflates the ad_view layout into itself and stays hidden until
 * show() is called. It is hidden again by clear() or when the player reports play state 5. The
 * player-state, progress, full-screen and lock callbacks leave it untouched. The attached
 * ControlWrapper is only stored.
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

public class AdView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;

    public AdView(@NonNull Context context) {
        super(context);
        // Each constructor hides the view before inflating it, so the view does not appear on
        // creation.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.ad_view,this,true);
    }
    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.ad_view,this,true);
    }
    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.ad_view,this,true);
    }
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
           this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This is View's own protected visibility hook, separate from the IControlComponent overload
     * below. Its empty body does nothing when this view or an ancestor changes visibility.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Only state 5 changes visibility; every other play state leaves the ad as it is.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // 5：播放完成
        if (playState == 5){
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
    public void onFullScreen(boolean isFullScreen) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    /**
     * Hides the view without removing its children, so a later show() redisplays the same inflated
     * layout.
     */
    public void clear() {
        this.setVisibility(GONE);

    }

    public void show() {
        this.setVisibility(VISIBLE);
    }
}
