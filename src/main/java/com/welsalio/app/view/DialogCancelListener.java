/*
 * Stateless dialog button listener shared through INSTANCE; each press goes to the static
 * SplashActivity.closeAppOnCancel with the dialog and which value.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class DialogCancelListener implements android.content.DialogInterface.OnClickListener
{
  public static final DialogCancelListener INSTANCE;

  static
  {
    // Native setup for this class, before the instance is created.
    ClassInitHelper.classes8Init0(97);
    INSTANCE = new DialogCancelListener();
  }

  /**
   * Private, so INSTANCE, built after the setup call in the static block, is the only instance.
   */
  private DialogCancelListener()
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    SplashActivity.closeAppOnCancel(dialog, which);
  }
}
