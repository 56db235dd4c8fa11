/*
 * Forwards each view click to the stored BaseActivity's onTabClick, passing the clicked view
 * unchanged; the activity is bound once in the constructor and never replaced.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

public final class BaseActivityClickListener implements android.view.View.OnClickListener
{
  public final BaseActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(112);
  }

  public BaseActivityClickListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onTabClick(view);
  }
}
