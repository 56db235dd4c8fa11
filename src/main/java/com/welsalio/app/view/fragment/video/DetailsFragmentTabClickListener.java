/*
 * Forwards a click on its view to the onMenuButtonClick method of the OperationMenuRunnable given
 * at construction, passing the clicked view. The listener keeps no other state.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentTabClickListener implements View.OnClickListener {
    public final OperationMenuRunnable tabOwner;

    static {
        ClassInitHelper.classes8Init0(250);
    }

    public DetailsFragmentTabClickListener(OperationMenuRunnable tabOwner) {
        this.tabOwner = tabOwner;
    }

    @Override
    public final void onClick(View view) {
        tabOwner.onMenuButtonClick(view);
    }
}
