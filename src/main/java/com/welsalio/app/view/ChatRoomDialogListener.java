/*
 * Routes a dialog button press to ChatRoomActivity.onConfirmExitClick with the dialog and which
 * value; ChatRoomCancelListener calls onCancelExitClick on the same activity type instead.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class ChatRoomDialogListener implements android.content.DialogInterface.OnClickListener
{
  public final ChatRoomActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(121);
  }

  public ChatRoomDialogListener(ChatRoomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    activity.onConfirmExitClick(dialog, which);
  }
}
