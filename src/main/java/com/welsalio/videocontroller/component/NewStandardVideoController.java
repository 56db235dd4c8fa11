/*
 * Builds a gesture-aware player controller for either live or on-demand playback, adding a lock
 * button and a loading bar from its own layout on top of the base controller.
 * addDefaultControlComponent fills it with the shared overlay components, then picks a live or
 * on-demand bar and decides whether seeking is allowed. State callbacks from the base class switch
 * the loading bar and lock button on and off. The lock button asks the control wrapper to toggle
 * the lock, and the base class then reports back through onLockStateChanged. In full screen, the
 * bottom progress of a separately supplied LiveBroadVodControlView is shown and hidden together
 * with the lock button.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.GestureVideoController;
import com.welsalio.videoplayer.util.PlayerUtils;

/**
 * 直播/点播控制器
 */
public class NewStandardVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Shown by player state 11 or by a full-screen show of the controller; its selected flag
     * follows the lock state.
     */
    protected ImageView lockButton;
    protected ProgressBar loadingBar;

    /**
     * Supplies the bottom progress bar that onVisibilityChanged shows and hides; it must be set
     * through setVodControlView before the controller changes visibility in full screen, because
     * it is read there without a null check.
     */
    private LiveBroadVodControlView vodControlView;

    public NewStandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public NewStandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewStandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加默认控制器
     */
    public void addDefaultControlComponent(String title, boolean live) {
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);

        addControlComponent(completeView, errorView, prepareView, titleView);

        // Exactly one bottom bar is added: the live bar when live is true, otherwise the on-demand
        // bar.
        if (live){
            addControlComponent(new LiveControlView(getContext()));
        }else {
            addControlComponent(new VodControlView(getContext()));
        }
        addControlComponent(new GestureView(getContext()));
        // Position changes are enabled only for on-demand content; live passes false.
        setCanChangePosition(!live);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        lockButton = findViewById(R.id.lock);
        // Clicks go to onClick, which asks the wrapper to toggle the lock instead of changing the
        // button here; the selected state is updated later in onLockStateChanged.
        lockButton.setOnClickListener(this);
        loadingBar = findViewById(R.id.loading);
    }

    /**
     * 是否锁屏，锁屏时显示控制器并提示
     */
    public boolean isLock() {
        // While locked, the controller is shown and a hint toast is raised, and true tells the
        // caller the action was consumed; onBackPressed opens with the same check.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed while locked, then used to leave full screen, and only otherwise falls
        // through to the base handling.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // Runs after the wrapper has toggled the lock, so the button state and toast reflect the
        // new value.
        if (isLocked) {
            lockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Values not listed leave both views untouched. Only states 1 and 6 show the loading bar;
        // state 0 also clears the lock selection, and state 5 hides the lock button entirely.
        switch (playState) {
            case 0:
                lockButton.setSelected(false);
                loadingBar.setVisibility(GONE);
                break;
            case 2:
            case 3:
            case 4:
            case 7:
                loadingBar.setVisibility(GONE);
                break;
            case 1:
            case 6:
                loadingBar.setVisibility(VISIBLE);
                break;
            case -1:
                loadingBar.setVisibility(GONE);
                break;
            case 5:
                loadingBar.setVisibility(GONE);
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                break;
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case 10:
                // State 10 resets the controller to fill its parent and hides the lock button.
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                lockButton.setVisibility(GONE);
                break;
            case 11:
                // In state 11 the lock button follows the controller's own visibility.
                if (isShowing()){
                    lockButton.setVisibility(VISIBLE);
                }else {
                    lockButton.setVisibility(GONE);
                }
                break;
        }

        // Lock margins are recomputed on every player state change, but only when there is an
        // activity and a cutout. If dp2px returns 72 and the cutout height is 80, requested
        // orientation 0 gives 152 on each side, while 1 and 8 give 72; other orientations keep the
        // existing margins.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int dp = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == 1) {
                FrameLayout.LayoutParams lockLp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lockLp.setMargins(dp, 0, dp, 0);
            } else if (orientation == 0) {
                FrameLayout.LayoutParams lockLp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lockLp.setMargins(dp + cutoutHeight, 0, dp + cutoutHeight, 0);
            } else if (orientation == 8) {
                FrameLayout.LayoutParams lockLp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lockLp.setMargins(dp, 0, dp, 0);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen nothing changes here. On show, the lock button is revealed only if
        // it is currently gone, and the bottom progress appears only when an animation is given
        // and the controller is locked. On hide, both views are set gone, and the progress
        // animation runs only when locked.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (lockButton.getVisibility() == GONE) {
                    lockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockButton.startAnimation(anim);
                        if (mIsLocked){
                            vodControlView.getmBottomProgress().setVisibility(VISIBLE);
                            vodControlView.getmBottomProgress().startAnimation(anim);
                        }
                    }
                }
            } else {
                lockButton.setVisibility(GONE);
                vodControlView.getmBottomProgress().setVisibility(GONE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                    if (mIsLocked){
                        vodControlView.getmBottomProgress().startAnimation(anim);
                    }
                }
            }
        }
    }

    public void setVodControlView(LiveBroadVodControlView vodControlView) {
        this.vodControlView = vodControlView;
    }
}
