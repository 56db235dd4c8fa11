/*
 * Routes a dialog button press to VideoFeedbackChatRoomActivity.onCancelExitClick with the dialog
 * and which value, in the same way ChatRoomCancelListener does for ChatRoomActivity.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class VideoFeedbackCancelListener implements android.content.DialogInterface.OnClickListener
{
  public final VideoFeedbackChatRoomActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(219);
  }

  public VideoFeedbackCancelListener(VideoFeedbackChatRoomActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.onCancelExitClick(dialog, which);
  }
}
