/*
 * Video controller for chat playback built on GestureVideoController. It uses its own layout,
 * keeps a loading indicator that initView looks up, and shows or hides that indicator from
 * play-state callbacks. Back presses and locking go through mControlWrapper, and while the player
 * is locked a tip is shown instead of leaving. addDefaultControlComponent attaches the standard
 * components, choosing live or on-demand controls by its flag. The visibility and lock-state hooks
 * have empty bodies, so neither changes any view here.
 */
package com.welsalio.chat.play_component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjmore.wuyu.R;
import com.welsalio.videocontroller.component.CompleteView;
import com.welsalio.videocontroller.component.ErrorView;
import com.welsalio.videocontroller.component.GestureView;
import com.welsalio.videocontroller.component.LiveControlView;
import com.welsalio.videocontroller.component.PrepareView;
import com.welsalio.videocontroller.component.TitleView;
import com.welsalio.videocontroller.component.VodControlView;
import com.welsalio.videoplayer.controller.GestureVideoController;

public class ChatStandardVideoController extends GestureVideoController implements View.OnClickListener {

    private ProgressBar loadingBar;

    public ChatStandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public ChatStandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatStandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty, so showing or hiding the controller leaves this class's own views unchanged.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // loadingBar must already be set by initView. Only states 1 and 6 show it. States 2, 3 and
        // 4 run on into the -1 branch, and like 0, 5 and 7 they all end with the bar hidden; other
        // values leave it as it was.
        switch (playState) {
            case 2:
            case 3:
            case 4:
                loadingBar.setVisibility(GONE);
            case -1:
                loadingBar.setVisibility(GONE);
                break;
            case 0:
                loadingBar.setVisibility(GONE);
                break;
            case 1:
                loadingBar.setVisibility(VISIBLE);
                break;
            case 5:
                loadingBar.setVisibility(GONE);
                break;
            case 6:
                loadingBar.setVisibility(VISIBLE);
                break;
            case 7:
                loadingBar.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the lock view reacts; a click on any other id is ignored.
        if (viewId == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // Looked up after super.initView(); every play-state callback relies on this field being
        // set.
        loadingBar = findViewById(R.id.loading);
    }


    @Override
    protected void onLockStateChanged(boolean isLocked) {
    }

    /**
     * Whether it is locked state; shows the controller and a lock tip when locked
     */
    public boolean isLock() {
        // Unlike onBackPressed, this check never goes on to full-screen or base handling; it only
        // signals and reports the locked state.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        // When unlocked and in full screen, back leaves full screen and returns stopFullScreen's
        // result instead of passing the press to the base class.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    /**
     * Lock
     */
    public void lock() {
        mControlWrapper.setLocked(true);
    }

    /**
     * Unlock
     */
    public void unLock() {
        // Unlocks only when currently locked, so on an unlocked player setLocked is not called at
        // all.
        if (mControlWrapper.isLocked()) {
            mControlWrapper.setLocked(false);
        }
    }

    /**
     * Add a complete set of UI components
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        // The four shared components go in first, then the live or on-demand control view, and the
        // gesture view last.
        addControlComponent(completeView, errorView, prepareView, titleView);
        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            addControlComponent(new VodControlView(getContext()));
        }
        addControlComponent(new GestureView(getContext()));
        // Position changes are turned off for live streams and on for on-demand video.
        setCanChangePosition(!isLive);
    }
}
