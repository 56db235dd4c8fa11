/*
 * Forwards a click on its view to the onCancelClick method of the MultiSelectCancelListener given
 * at construction, passing the clicked view. The listener keeps no other state.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentPlayClickListener implements View.OnClickListener {
    public final MultiSelectCancelListener playOwner;

    static {
        ClassInitHelper.classes8Init0(247);
    }

    public DetailsFragmentPlayClickListener(MultiSelectCancelListener playOwner) {
        this.playOwner = playOwner;
    }

    @Override
    public final void onClick(View view) {
        playOwner.onCancelClick(view);
    }
}
