/*
 * Forwards a click on the view it is set on to DetailsFragment.clickSortDownload with that view.
 * The fragment is fixed at construction, so one listener serves one fragment.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentClickListener13 implements View.OnClickListener {
    public final DetailsFragment detailsFragment;

    static {
        ClassInitHelper.classes8Init0(166);
    }

    public DetailsFragmentClickListener13(DetailsFragment detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    @Override
    public final void onClick(View view) {
        detailsFragment.clickSortDownload(view);
    }
}
