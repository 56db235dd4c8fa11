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
   * Native body; the static setup always runs before any instance can reach this.
   */
  @Override
  public final native void run();
}
