package com.welsalio.video_components;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.videoplayer.controller.GestureVideoController;

/**
 * The gesture controller of the watch-together room: its one own view is the lock button.
 */
public class BaseGestureVideoController extends GestureVideoController {

    public BaseGestureVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_gesture_layhout;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.lock).setOnClickListener(v -> mControlWrapper.toggleLockState());
    }

    /** The lock button shows and hides with the controls. */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        findViewById(R.id.lock).setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        findViewById(R.id.lock).setSelected(isLocked);
    }

    /** Whether it is locked; when locked it shows the controller and a lock tip. */
    public boolean isLock() {
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public void unLock() {
        if (mControlWrapper.isLocked()) {
            mControlWrapper.setLocked(false);
        }
    }
}
