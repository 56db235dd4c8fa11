/*
 * Forwards a click on the view it is set on to DetailsFragment.clickShare with that view. The
 * fragment is fixed at construction, so one listener serves one fragment.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentClickListener5 implements View.OnClickListener {
    public final DetailsFragment detailsFragment;

    static {
        ClassInitHelper.classes8Init0(18);
    }

    public DetailsFragmentClickListener5(DetailsFragment detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    @Override
    public final void onClick(View view) {
        detailsFragment.clickShare(view);
    }
}
