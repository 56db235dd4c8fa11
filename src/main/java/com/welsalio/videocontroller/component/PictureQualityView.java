/*
 * Provides a full-size overlay that holds a RecyclerView of picture quality choices and stays
 * hidden until show is called. show fades it in and arms a click on the container that calls
 * clear. clear hides the overlay, drops that click listener and plays the fade-out. The list is
 * filled by whoever calls getPictureList, and every callback from the control wrapper is ignored,
 * so visibility is driven by show and clear.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

/**
 * 画质选择
 */
public class PictureQualityView extends FrameLayout implements IControlComponent {


    private ControlWrapper controlWrapper;
    Animation showAnimation;
    Animation hideAnimation;

    private RecyclerView pictureList;

    public PictureQualityView(@NonNull Context context) {
        super(context);
        // Starts gone. The same setup is repeated in each constructor, so a change here must be
        // made in all three.
        setVisibility(GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // findViewById below can reach the list.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_picture_quality, this, true);

        pictureList = findViewById(R.id.picture_list);
    }

    public PictureQualityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_picture_quality, this, true);

        pictureList = findViewById(R.id.picture_list);
    }

    public PictureQualityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_picture_quality, this, true);

        pictureList = findViewById(R.id.picture_list);
    }

    /**
     * A tap on the overlay itself closes it.
     */
    private void onContainerClick(View view) {
        clear();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    public void clear() {
        setVisibility(GONE);
        // Removing the listener keeps a hidden overlay from reacting to taps until show arms it
        // again.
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

    /**
     * Empty override of the framework visibility hook; not to be confused with the
     * IControlComponent callback above, which takes a boolean and an animation.
     */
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

    public void show() {
        startAnimation(showAnimation);
        // The listener is set before the view turns visible, so the first tap after show already
        // closes it.
        setOnClickListener(v -> onContainerClick(v));
        setVisibility(VISIBLE);
    }

    /**
     * Callers set the adapter and layout manager on this list; neither is configured here.
     */
    public RecyclerView getPictureList() {
        return pictureList;
    }
}
