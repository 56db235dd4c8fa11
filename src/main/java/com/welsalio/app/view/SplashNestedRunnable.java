/*
 * Runnable that, when run by whatever posts or executes it, calls onPolicyAccepted on the
 * TipsRunnable given to the constructor.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

public final class SplashNestedRunnable implements Runnable
{
  public final TipsRunnable task;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(111);
  }

  public SplashNestedRunnable(TipsRunnable task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    task.onPolicyAccepted();
  }
}
