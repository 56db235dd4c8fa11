/*
 * Keeps one Notice for a click handler whose onClick is declared native, so the click has no Java
 * body and the notice field is the only state held.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.obj.Notice;

public final class NoticeClickListener implements android.view.View.OnClickListener
{
  public final Notice notice;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(119);
  }

  public NoticeClickListener(Notice notice)
  {
    this.notice = notice;
  }

  @Override
  public final native void onClick(View view);
}
