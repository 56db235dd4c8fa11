package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

public final class NoOpClickListener implements android.view.View.OnClickListener
{
  public static final NoOpClickListener INSTANCE;

  static
  {
    // Native setup for this class, before the instance is created.
    ClassInitHelper.classes8Init0(116);
    // Created only after setup, so the one shared instance never exists before it.
    INSTANCE = new NoOpClickListener();
  }

  private NoOpClickListener()
  {
  }

  @Override
  public final native void onClick(View view);
}
