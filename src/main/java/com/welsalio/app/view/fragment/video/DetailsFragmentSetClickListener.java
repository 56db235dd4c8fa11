/*
 * Forwards a click on its view to the clickSwitchSource method of the AuthorizeResultListener
 * given at construction, passing the clicked view. The listener keeps no other state.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentSetClickListener implements View.OnClickListener {
    public final AuthorizeResultListener setOwner;

    static {
        ClassInitHelper.classes8Init0(243);
    }

    public DetailsFragmentSetClickListener(AuthorizeResultListener setOwner) {
        this.setOwner = setOwner;
    }

    @Override
    public final void onClick(View view) {
        setOwner.clickSwitchSource(view);
    }
}
