/*
 * Routes a dialog button press to VideoFeedbackChatRoomActivity.onConfirmExitClick with the dialog
 * and which value; VideoFeedbackCancelListener sends the other exit choice to onCancelExitClick.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class VideoFeedbackDialogListener implements android.content.DialogInterface.OnClickListener
{
  public final VideoFeedbackChatRoomActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(213);
  }

  public VideoFeedbackDialogListener(VideoFeedbackChatRoomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.onConfirmExitClick(dialog, which);
  }
}
