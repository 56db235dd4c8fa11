/*
 * Keeps a MaterialCardView for a click handler whose onClick is declared native, so the click has
 * no Java body and the card field is the only state held.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.google.android.material.card.MaterialCardView;

public final class CardViewClickListener implements android.view.View.OnClickListener
{
  public final MaterialCardView card;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(113);
  }

  public CardViewClickListener(MaterialCardView card)
  {
    this.card = card;
  }

  @Override
  public final native void onClick(View view);
}
