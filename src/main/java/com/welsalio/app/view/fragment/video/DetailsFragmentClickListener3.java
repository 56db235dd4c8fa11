/*
 * Forwards a click on the view it is set on to DetailsFragment.clickClearIntroduce with that view.
 * The fragment is fixed at construction, so one listener serves one fragment.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentClickListener3 implements View.OnClickListener {
    public final DetailsFragment detailsFragment;

    static {
        ClassInitHelper.classes8Init0(103);
    }

    public DetailsFragmentClickListener3(DetailsFragment detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    @Override
    public final void onClick(View view) {
        detailsFragment.clickClearIntroduce(view);
    }
}
