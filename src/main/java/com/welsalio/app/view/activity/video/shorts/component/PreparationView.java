/*
 * A player control component that shows a fixed layout and ignores every player event. The
 * constructor inflates the layout into the component itself, and getView hands back that same
 * view. Each state callback is empty, so what it shows never changes with playback.
 */
package com.welsalio.app.view.activity.video.shorts.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjmore.wuyu.R;
import com.welsalio.videocontroller.component.BaseControlComponent;
import com.welsalio.videoplayer.controller.ControlWrapper;

public class PreparationView extends BaseControlComponent {

  public PreparationView(@NonNull Context context) {
    super(context);
    // attachToRoot is true, so the inflated children become children of this component, which is
    // why getView can return this.
    LayoutInflater.from(getContext()).inflate(R.layout.short_preparation_view, this, true);
  }

  @Override
  public void attach(@NonNull ControlWrapper controlWrapper) {}

  @Override
  public int getLayout() {
    // Same resource the constructor already inflated into this view.
    return R.layout.short_preparation_view;
  }

  @Override
  @Nullable
  public View getView() {
    return this;
  }

  @Override
  public void init() {}

  @Override
  public void onFullScreen(boolean fullScreen) {}

  @Override
  public void onLockStateChanged(boolean locked) {}

  @Override
  public void onPlayStateChanged(int playState) {}

  @Override
  public void onPlayerStateChanged(int playerState) {}

  @Override
  public void onVisibilityChanged(boolean isVisible, Animation anim) {}

  @Override
  public void setProgress(int duration, int position) {}
}
