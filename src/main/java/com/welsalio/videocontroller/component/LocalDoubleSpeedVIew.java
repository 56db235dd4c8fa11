/*
 * A speed-selection panel of six labels: the chosen label is highlighted and each tap applies its
 * speed to the player. The last chosen speed is stored, so recoveryVideoSpeed can reapply it after
 * setVideoSpeed sets a temporary speed that bypasses the panel. show fades the panel in and makes
 * a tap on its background close it through clear. Play state 5 hides it with the fade-out
 * animation, while player state 10 hides it without one.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

public class LocalDoubleSpeedVIew extends FrameLayout implements IControlComponent {
    private static final int selectedColor = Color.parseColor("#f66695");
    private ControlWrapper controlWrapper;
    /**
     * Defaults to 1, matching the speed_3 label highlighted in init.
     */
    private float speed=1;
    private Animation showAnimation;
    private Animation hideAnimation;

    public LocalDoubleSpeedVIew(@NonNull Context context) {
        super(context);
        init();

    }

    public LocalDoubleSpeedVIew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocalDoubleSpeedVIew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_local_double_speed_view, this, true);
        showAnimation= AnimationUtils.loadAnimation(getContext(),R.anim.video_button_alpha_start);
        hideAnimation= AnimationUtils.loadAnimation(getContext(),R.anim.video_button_alpha_clear);
        findViewById(R.id.speed_1).setOnClickListener(speedClickListener);
        // speed_3 starts highlighted, in line with the default speed of 1.
        selectedView = (TextView) findViewById(R.id.speed_3);
        selectedView.setOnClickListener(speedClickListener);
        selectedView.setTextColor(selectedColor);
        findViewById(R.id.speed_4).setOnClickListener(speedClickListener);
        findViewById(R.id.speed_5).setOnClickListener(speedClickListener);
        findViewById(R.id.speed_6).setOnClickListener(speedClickListener);
        findViewById(R.id.speed_7).setOnClickListener(speedClickListener);
    }
    /**
     * The currently highlighted label; onSpeedSelected sets it back to white before moving the
     * highlight.
     */
    private TextView selectedView ;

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
        if (playState == 5 && getVisibility() == VISIBLE) {
            setVisibility(GONE);
            // A visible panel is hidden with the fade-out animation when state 5 arrives.
            startAnimation(hideAnimation);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState==10) {
            // Player state 10 hides the panel at once, without the fade-out animation.
            setVisibility(GONE);
        }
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
     * Instance initializers run right after super() and before init() in the constructor body, so
     * this listener is non-null when init registers it.
     */
    private View.OnClickListener speedClickListener = this::onSpeedSelected;

    /**
     * Example: tapping speed_5 turns the old label white, highlights speed_5, stores 1.5 and
     * applies it; the tapped view must be a TextView for the cast.
     */
    private void onSpeedSelected(View v) {
        int id=v.getId();
        selectedView.setTextColor(Color.WHITE);
        selectedView= (TextView) v;
        selectedView.setTextColor(selectedColor);
        if(id==R.id.speed_1){
            speed=0.5f;
        }else if(id==R.id.speed_3){
            speed=1f;
        }else if(id==R.id.speed_4){
            speed=1.25f;
        }else if(id==R.id.speed_5){
            speed=1.5f;
        }else if(id==R.id.speed_6){
            speed=2f;
        }else if(id==R.id.speed_7){
            speed=3f;
        }
        controlWrapper.setSpeed(speed);
    }


    /**
     * Reapplies the stored speed, undoing any value sent through setVideoSpeed.
     */
    public void recoveryVideoSpeed() {
        controlWrapper.setSpeed(speed);
    }
    /**
     * Leaves both the stored speed and the highlight untouched, so recoveryVideoSpeed can restore
     * the panel's choice.
     */
    public void setVideoSpeed(float spped) {
        controlWrapper.setSpeed(spped);
    }

    /**
     * The tap handler on the panel background closes it through clear.
     */
    public void show() {
        startAnimation(showAnimation);
        setOnClickListener(this::onCloseClick);
        setVisibility(VISIBLE);
    }

    private void onCloseClick(View view) {
        clear();
    }

    /**
     * Hides the panel, removes the background tap handler and plays the fade-out animation.
     */
    public void clear(){
        setVisibility(GONE);
        setOnClickListener(null);
        startAnimation(hideAnimation);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
    }


}
