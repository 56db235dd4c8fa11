/*
 * Binds a BaseActivity and one Notice so that a click on the notice's view calls onNoticeCardClick
 * with that notice and the clicked view, sparing the handler a lookup.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.obj.Notice;

public final class NoticeCardClickListener implements android.view.View.OnClickListener
{
  public final BaseActivity activity;
  public final Notice notice;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(120);
  }

  public NoticeCardClickListener(BaseActivity activity, Notice notice)
  {
    this.activity = activity;
    this.notice = notice;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onNoticeCardClick(notice, view);
  }
}
