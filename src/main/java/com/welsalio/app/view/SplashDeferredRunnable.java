/*
 * Runnable that, when run by whatever posts or executes it, calls onVpnWarningShown on the
 * TipsRunnable given to the constructor.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

public final class SplashDeferredRunnable implements Runnable
{
  public final TipsRunnable task;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(89);
  }

  public SplashDeferredRunnable(TipsRunnable task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    task.onVpnWarningShown();
  }
}
