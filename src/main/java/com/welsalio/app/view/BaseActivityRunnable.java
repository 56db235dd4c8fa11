package com.welsalio.app.view;

import bxhd.ClassInitHelper;

public final class BaseActivityRunnable implements Runnable
{
  public final BaseActivityTask task;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(122);
  }

  public BaseActivityRunnable(BaseActivityTask task)
  {
    this.task = task;
  }

  /**
   * Runs on the main thread once the wait for a second back press is over.
   */
  @Override
  public final void run()
  {
    task.activity.cancelExit();
  }
}
