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

  /**
   * Redraws the room's messages (posted to the main thread when the chat socket delivers).
   */
  @Override
  public final void run()
  {
    activity.showMessages();
  }
}
