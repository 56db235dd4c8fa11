package com.welsalio.app.view;

import android.content.DialogInterface;

import bxhd.ClassInitHelper;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener
{
  public static final NoOpDialogListener INSTANCE;

  static
  {
    // Native setup for this class, before the instance is created.
    ClassInitHelper.classes8Init0(123);
    // Must stay after the setup call so the single instance is built once setup has run.
    INSTANCE = new NoOpDialogListener();
  }

  private NoOpDialogListener()
  {
  }

  @Override
  public final native void onClick(DialogInterface dialog, int which);
}
