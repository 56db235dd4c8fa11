package com.welsalio.app.view;

import bxhd.ClassInitHelper;

public final class ChatRoomRunnable implements Runnable
{
  public final ChatRoomActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(105);
  }

  /**
   * Holds the activity for as long as this Runnable stays referenced.
   */
  public ChatRoomRunnable(ChatRoomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final native void run();
}
