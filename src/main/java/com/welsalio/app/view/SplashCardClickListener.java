/*
 * Binds a SplashActivity and a RelativeLayout so that a view click calls onUserAgreed with that
 * layout and the clicked view, letting the handler act on the layout rather than only on the
 * tapped view.
 */
package com.welsalio.app.view;

import android.view.View;
import android.widget.RelativeLayout;

import bxhd.ClassInitHelper;

public final class SplashCardClickListener implements android.view.View.OnClickListener
{
  public final SplashActivity activity;
  public final RelativeLayout layout;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(95);
  }

  public SplashCardClickListener(SplashActivity activity, RelativeLayout layout)
  {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onUserAgreed(layout, view);
  }
}
