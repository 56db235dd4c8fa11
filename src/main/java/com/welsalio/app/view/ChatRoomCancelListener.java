/*
 * Routes a dialog button press to ChatRoomActivity.onCancelExitClick, passing the dialog and the
 * which value through, so the activity can tell which button fired and act on that dialog.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class ChatRoomCancelListener implements android.content.DialogInterface.OnClickListener
{
  public final ChatRoomActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(104);
  }

  public ChatRoomCancelListener(ChatRoomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    activity.onCancelExitClick(dialog, which);
  }
}
