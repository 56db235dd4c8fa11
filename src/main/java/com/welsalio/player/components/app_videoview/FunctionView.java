/*
 * Controls a small-window button group that follows the controller's show and hide calls. In full
 * screen it sits 20 dp from the right, otherwise 8 dp. It hides on play state 5 and on player
 * states 10 and 11, and the whole component hides while the controls are locked. show and hide do
 * nothing, so onVisibilityChanged alone drives the group.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.videoplayer.controller.BaseComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class FunctionView extends BaseComponent {

    private LinearLayout smallWindowLayout;

    public FunctionView(@NonNull Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_function_view;
    }

    /**
     * @noinspection EmptyMethod
     */
    @Override
    public void show() {
    }

    /**
     * @noinspection EmptyMethod
     */
    @Override
    public void hide() {
    }

    @Override
    public void initView() {
        smallWindowLayout = findViewById(R.id.small_window);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);

        if (playState == 5) {
            smallWindowLayout.setVisibility(GONE);
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);

        switch (playerState) {
            case 10:
                // State 10 also stretches this component to fill its parent before hiding the
                // group.
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                smallWindowLayout.setVisibility(GONE);
                break;
            case 11:
                smallWindowLayout.setVisibility(GONE);
                break;
        }
        
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (controlWrapper.isFullScreen()) {

            if (isVisible) {

                // Changes the existing params, which must be FrameLayout params for this cast, and
                // then sets them back so the new margin takes effect.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) smallWindowLayout.getLayoutParams();

                params.rightMargin = PlayerUtils.dp2px(getContext(), 20.0F);

                smallWindowLayout.setLayoutParams(params);

                smallWindowLayout.setVisibility(VISIBLE);

                // Only the full-screen branch tolerates a null animation.
                if (anim != null) {
                    smallWindowLayout.startAnimation(anim);
                }

            } else {
                smallWindowLayout.setVisibility(GONE);
                if (anim != null) {
                    smallWindowLayout.startAnimation(anim);
                }
            }

        } else {
            if (isVisible) {

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) smallWindowLayout.getLayoutParams();

                // The embedded layout uses a smaller right margin than the 20 dp used in full
                // screen.
                params.rightMargin = PlayerUtils.dp2px(getContext(), 8.0F);

                smallWindowLayout.setLayoutParams(params);

                smallWindowLayout.setVisibility(VISIBLE);

                smallWindowLayout.startAnimation(anim);

            } else {

                smallWindowLayout.setVisibility(GONE);

                smallWindowLayout.startAnimation(anim);

            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the whole component, not just the small-window group, and unlocking shows
        // it again.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

}
