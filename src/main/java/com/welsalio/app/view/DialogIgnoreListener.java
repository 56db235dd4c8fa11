/*
 * Stateless dialog button listener shared through INSTANCE; each press goes to the static
 * SplashActivity.closeAppOnLocationCancel with the dialog and which value.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class DialogIgnoreListener implements android.content.DialogInterface.OnClickListener
{
  public static final DialogIgnoreListener INSTANCE;

  static
  {
    // Native setup for this class, before the instance is created.
    ClassInitHelper.classes8Init0(109);
    INSTANCE = new DialogIgnoreListener();
  }

  /**
   * Private, so INSTANCE, built after the setup call in the static block, is the only instance.
   */
  private DialogIgnoreListener()
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    SplashActivity.closeAppOnLocationCancel(dialog, which);
  }
}
