/*
 * Binds a MaterialCardView to a BaseActivity so that a later view click calls onNoticeCloseClick
 * with that card as well as the clicked view, telling the handler which card the click belongs to.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.google.android.material.card.MaterialCardView;

public final class BaseCardClickListener implements android.view.View.OnClickListener
{
  public final BaseActivity activity;
  public final MaterialCardView card;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(115);
  }

  public BaseCardClickListener(BaseActivity activity, MaterialCardView card)
  {
    this.activity = activity;
    this.card = card;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onNoticeCloseClick(card, view);
  }
}
