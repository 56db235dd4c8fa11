/*
 * An overlay of playback options that starts hidden and drives the player through a
 * ControlWrapper, which attach must set before any tap. Six scale views form a single-choice
 * group: each tap moves the highlight to the tapped view and sends a scale type. The jy, jxxz and
 * hzh views are independent toggles. Every tap flips their colour and selected flag, and jy and
 * jxxz also toggle mute and mirroring on the player. show fades the panel in and arms a
 * tap-to-close handler, and clear fades it out and removes that handler.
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

/**
 * 跟随播放器生命周期内置控制组件
 */
public class MyLocalDiyView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; both click listeners dereference it without a check.
     */
    private ControlWrapper controlWrapper;

    /**
     * Colour of the current scale choice and of any selected toggle; other states are white.
     */
    private static final int highlightColor = Color.parseColor("#f66695");



    /**
     * Counts jxxz taps; only its parity matters for the mirror flag.
     */
    private int mirrorCount = 0;



    /**
     * Field initializers run before the constructor bodies, so this listener is ready when the
     * constructors register it.
     */
    public View.OnClickListener scaleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unhighlight the previous choice before switching. For example, with d_1 chosen, a
            // tap on d_2 turns d_1 white, highlights d_2 and sends type 4.
            selectedScaleView.setTextColor(Color.WHITE);
            selectedScaleView = (TextView) view;
            selectedScaleView.setTextColor(highlightColor);
            int viewId = view.getId();

            // Each of the six ids maps to one scale type; any other id only moves the highlight.
            if (viewId == R.id.d_1) {
                controlWrapper.setScreenScaleType(0);
            } else if (viewId == R.id.d_2) {
                controlWrapper.setScreenScaleType(4);
            } else if (viewId == R.id.d_3) {
                controlWrapper.setScreenScaleType(5);
            } else if (viewId == R.id.d_4) {
                controlWrapper.setScreenScaleType(3);
            } else if (viewId == R.id.d_5) {
                controlWrapper.setScreenScaleType(1);
            } else if (viewId == R.id.d_6) {
                controlWrapper.setScreenScaleType(2);
            }
        }
    };


    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Starts as d_1 and is replaced by the scale listener on each tap.
     */
    private TextView selectedScaleView;

    public MyLocalDiyView(@NonNull Context context) {
        super(context);
        // Hidden until show is called.
        setVisibility(GONE);

        // Inflating into this FrameLayout makes the children reachable by the findViewById calls
        // below.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_local_options_view, this, true);

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);

        // d_1 starts highlighted, but no scale type is sent for it here.
        selectedScaleView = findViewById(R.id.d_1);
        selectedScaleView.setTextColor(highlightColor);

        selectedScaleView.setOnClickListener(scaleClickListener);

        findViewById(R.id.d_2).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_3).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_4).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_5).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_6).setOnClickListener(scaleClickListener);

        // These three share one toggle handler, separate from the scale group.
        findViewById(R.id.jy).setOnClickListener(optionClickListener);
        findViewById(R.id.jxxz).setOnClickListener(optionClickListener);
        findViewById(R.id.hzh).setOnClickListener(optionClickListener);


    }


    public MyLocalDiyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Mirrors the context-only constructor; all three constructors must wire the same views,
        // or some would not respond depending on how the panel is created.
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_local_options_view, this, true);

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);

        selectedScaleView = findViewById(R.id.d_1);
        selectedScaleView.setTextColor(highlightColor);

        selectedScaleView.setOnClickListener(scaleClickListener);

        findViewById(R.id.d_2).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_3).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_4).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_5).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_6).setOnClickListener(scaleClickListener);

        findViewById(R.id.jy).setOnClickListener(optionClickListener);
        findViewById(R.id.jxxz).setOnClickListener(optionClickListener);
        findViewById(R.id.hzh).setOnClickListener(optionClickListener);


    }

    public MyLocalDiyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Same wiring again, for inflation with a default style attribute.
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_local_options_view, this, true);

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);

        selectedScaleView = findViewById(R.id.d_1);
        selectedScaleView.setTextColor(highlightColor);

        selectedScaleView.setOnClickListener(scaleClickListener);

        findViewById(R.id.d_2).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_3).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_4).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_5).setOnClickListener(scaleClickListener);
        findViewById(R.id.d_6).setOnClickListener(scaleClickListener);

        findViewById(R.id.jy).setOnClickListener(optionClickListener);
        findViewById(R.id.jxxz).setOnClickListener(optionClickListener);
        findViewById(R.id.hzh).setOnClickListener(optionClickListener);


    }

    /**
     * Initialized before the constructor bodies run, even though it is declared after them.
     */
    private View.OnClickListener optionClickListener = view->{
        handleOptionClick(view);

    };





    private void handleOptionClick(View view) {
        // The cast requires every view registered here to be a TextView.
        TextView textView = (TextView) view;
        // The look flips from the view's own flag: an unselected view becomes highlighted and
        // selected, and a selected one becomes white and unselected. This happens for hzh too,
        // although the player isn't called for it.
        boolean isSelect = textView.isSelected();
        textView.setTextColor(isSelect ? Color.WHITE : highlightColor);
        textView.setSelected(!isSelect);
        int id = view.getId();
        if (id == R.id.jy) {
            // Mute toggles from the player's own state, not from the view's selected flag.
            controlWrapper.setMute(!controlWrapper.isMute());
        } else if (id == R.id.jxxz) {
            // The post-increment tests the old count, so the first three taps send true, false and
            // true.
            controlWrapper.setMirrorRotation(mirrorCount++ % 2 == 0);
        }
    }

    /**
     * Only taps that child views don't consume reach this handler, and only while show has it
     * registered.
     */
    private void hideOnClick(View view) {
        clear();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onFullScreen(boolean init) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        //可见性变化时回调
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        //播放器可见时回调
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

        // Player state 10 hides the panel at once, without an animation.
        if(playerState== 10){
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {



        //播放状态下回调

        if( playState == 5 && getVisibility() == VISIBLE){
            // The visibility check keeps the hide animation from replaying on a panel that is
            // already hidden.
            setVisibility(GONE);
            startAnimation(hideAnimation);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        //滚动进度变化时回调
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        //锁定状态发生变化时回调
    }


    public void show(){
        // The tap-to-close handler is armed on each show and removed by clear.
        startAnimation(showAnimation);
        setOnClickListener(this::hideOnClick);
        setVisibility(VISIBLE);
    }

    public void clear(){
        // With the listener cleared, a hidden panel has no tap handler until show runs again.
        setVisibility(GONE);
        setOnClickListener(null);
        startAnimation(hideAnimation);
    }



}
