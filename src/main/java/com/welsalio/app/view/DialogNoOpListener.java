/*
 * Stateless dialog button listener shared through INSTANCE; each press goes to the static
 * ProcessKillRunnable.killProcessOnConfirm with the dialog and which value.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class DialogNoOpListener implements android.content.DialogInterface.OnClickListener
{
  public static final DialogNoOpListener INSTANCE;

  static
  {
    // Native setup for this class, before the instance is created.
    ClassInitHelper.classes8Init0(108);
    INSTANCE = new DialogNoOpListener();
  }

  /**
   * Private, so INSTANCE, built after the setup call in the static block, is the only instance.
   */
  private DialogNoOpListener()
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ProcessKillRunnable.killProcessOnConfirm(dialog, which);
  }
}
