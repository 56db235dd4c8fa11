/*
 * Adapts a dialog button press to BaseActivityListener.onConfirm, passing the dialog and the
 * pressed button's which value through unchanged, so the listener given to the constructor
 * receives each press.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class BaseActivityDialogListener implements android.content.DialogInterface.OnClickListener
{
  public final BaseActivityListener listener;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(124);
  }

  public BaseActivityDialogListener(BaseActivityListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    listener.onConfirm(dialog, which);
  }
}
