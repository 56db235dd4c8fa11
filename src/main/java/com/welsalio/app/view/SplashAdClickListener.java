/*
 * Forwards each view click to the stored AdSkipRunnable's onSkipClick with the clicked view,
 * letting that task react to a skip tap.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

public final class SplashAdClickListener implements android.view.View.OnClickListener
{
  public final AdSkipRunnable task;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(106);
  }

  public SplashAdClickListener(AdSkipRunnable task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View view)
  {
    task.onSkipClick(view);
  }
}
