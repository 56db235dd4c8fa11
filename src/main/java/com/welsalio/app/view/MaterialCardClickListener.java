/*
 * Keeps a MaterialCardView for a click handler whose onClick is declared native, so the click has
 * no Java body here and the card passed in is the only state held.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardClickListener implements android.view.View.OnClickListener
{
  public final MaterialCardView card;

  static
  {
    // Native setup for this class.
    ClassInitHelper.classes8Init0(125);
  }

  public MaterialCardClickListener(MaterialCardView card)
  {
    this.card = card;
  }

  @Override
  public final native void onClick(View view);
}
