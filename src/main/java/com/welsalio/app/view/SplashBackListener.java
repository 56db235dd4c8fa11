/*
 * Forwards each view click to the stored SplashActivity's onPolicyDeclined with the clicked view;
 * SplashTapListener sends the agreeing choice to onPolicyAgreed.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

public final class SplashBackListener implements android.view.View.OnClickListener
{
  public final SplashActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(241);
  }

  public SplashBackListener(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onPolicyDeclined(view);
  }
}
