/*
 * Stateless dialog button listener shared through INSTANCE; each press goes to the static
 * ErrorExitRunnable.closeAppOnError with the dialog and which value.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class DialogAcknowledgeListener implements android.content.DialogInterface.OnClickListener
{
  public static final DialogAcknowledgeListener INSTANCE;

  static
  {
    // Native setup for this class, before the instance is created.
    ClassInitHelper.classes8Init0(93);
    INSTANCE = new DialogAcknowledgeListener();
  }

  /**
   * Private, so INSTANCE, built in the static block after the setup call, is the only instance.
   */
  private DialogAcknowledgeListener()
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ErrorExitRunnable.closeAppOnError(dialog, which);
  }
}
