/*
 * Forwards each view click to the stored NestedAdListener's onSkipClick with the clicked view, so
 * that listener handles the skip tap.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

public final class SplashNestedClickListener implements android.view.View.OnClickListener
{
  public final NestedAdListener task;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(107);
  }

  public SplashNestedClickListener(NestedAdListener task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View view)
  {
    task.onSkipClick(view);
  }
}
