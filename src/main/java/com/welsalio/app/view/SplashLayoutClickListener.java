/*
 * Binds a SplashActivity and a RelativeLayout so that a view click calls onLocationDeclined with
 * that layout and the clicked view, letting the handler act on the layout as well as the tapped
 * view.
 */
package com.welsalio.app.view;

import android.view.View;
import android.widget.RelativeLayout;

import bxhd.ClassInitHelper;

public final class SplashLayoutClickListener implements android.view.View.OnClickListener
{
  public final SplashActivity activity;
  public final RelativeLayout layout;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(260);
  }

  public SplashLayoutClickListener(SplashActivity activity, RelativeLayout layout)
  {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onLocationDeclined(layout, view);
  }
}
