/*
 * Forwards each view click to the stored BaseActivity's onIndexTabClick with the clicked view,
 * giving the activity a separate entry point from the one BaseActivityClickListener calls.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

public final class BaseActivityTapListener implements android.view.View.OnClickListener
{
  public final BaseActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(117);
  }

  public BaseActivityTapListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onIndexTabClick(view);
  }
}
