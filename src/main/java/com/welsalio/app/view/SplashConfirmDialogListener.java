/*
 * Routes a dialog button press to SplashActivity.onOpenLocationSettingsClick, passing the dialog
 * and which value through unchanged; SplashDialogListener sends presses to onOpenAppSettingsClick
 * instead.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class SplashConfirmDialogListener implements android.content.DialogInterface.OnClickListener
{
  public final SplashActivity activity;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(99);
  }

  public SplashConfirmDialogListener(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    activity.onOpenLocationSettingsClick(dialog, which);
  }
}
