/*
 * Forwards each view click to the stored SplashActivity's onPolicyAgreed with the clicked view;
 * SplashBackListener sends the declining choice to onPolicyDeclined.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

public final class SplashTapListener implements android.view.View.OnClickListener
{
  public final SplashActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(141);
  }

  public SplashTapListener(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onPolicyAgreed(view);
  }
}
