/*
 * Shows a hidden full-screen panel holding a one-column RecyclerView and toggles it with fade
 * animations. The component starts GONE; show plays the show animation, makes it visible and
 * installs a click listener on the whole panel, so a tap anywhere not consumed by a child calls
 * clear. clear hides it, removes that listener and plays the hide animation. All player callbacks
 * from IControlComponent are empty, so player state never changes this panel; only show and clear
 * do. The list gets only a layout manager here, and any adapter must be set on the view returned
 * by getCollectionListRv.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

/**
 * 全播放页面不确定组件 剧集列表选择组件
 */
public class LocalUserSelectCollectionView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;
    private RecyclerView collectionRv;

    /**
     * Both animations are loaded once per instance in the constructor and reused on every show and
     * clear.
     */
    Animation hideAnimation;//隐藏动画
    Animation showAnimation;  //显示动画

    public LocalUserSelectCollectionView(@NonNull Context context) {
        super(context);
        //默认隐藏自己
        setVisibility(GONE);
        //动画初始化
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);

        // Inflating with attachToRoot true adds the layout's views as children of this
        // FrameLayout, so findViewById on the next line can find the list.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_local_select_collection_view, this, true);
        // A StaggeredGridLayoutManager with one span and vertical orientation lays the items out
        // as a single column.
        collectionRv = findViewById(R.id.collection_rv);
        //设置组件、
        collectionRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Same setup as the one-argument constructor, for inflation from XML.
     */
    public LocalUserSelectCollectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //默认隐藏自己
        setVisibility(GONE);

        //动画初始化
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_local_select_collection_view, this, true);
        collectionRv = findViewById(R.id.collection_rv);
        //设置组件、
        collectionRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Same setup again, for XML inflation with a default style attribute.
     */
    public LocalUserSelectCollectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //默认隐藏自己
        setVisibility(GONE);

        //动画初始化
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_local_select_collection_view, this, true);
        collectionRv = findViewById(R.id.collection_rv);
        //设置组件、
        collectionRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Installed by show as the panel's own click listener, so a tap on the backdrop dismisses the
     * panel.
     */
    private void onDismissClick(View view) {
        clear();
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * 清除本组件
     */
    public void clear() {
        // The panel is hidden first and the listener removed, so a second tap during the hide
        // animation has no listener to trigger.
        setVisibility(GONE);
        setOnClickListener(null);
        startAnimation(hideAnimation);
    }


    /**
     * The list has only a layout manager; any adapter must be set on the returned view.
     */
    public RecyclerView getCollectionListRv() {
        return collectionRv;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The IControlComponent callbacks below are no-ops, so lock, play and full-screen changes
     * leave this panel as it is.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
    }

    /**
     * The listener is installed only while shown and removed again by clear, so a hidden panel
     * holds no click handler.
     */
    public void show() {
        startAnimation(showAnimation);
        setOnClickListener(this::onDismissClick);
        setVisibility(VISIBLE);
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }
}
