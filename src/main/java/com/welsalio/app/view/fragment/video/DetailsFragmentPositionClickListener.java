/*
 * Forwards a click to DetailsFragment.clickPlayPosition with the position captured at
 * construction, followed by the view. Each item therefore gets its own listener holding its own
 * index.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentPositionClickListener implements View.OnClickListener {
    public final DetailsFragment detailsFragment;
    public final int position;

    static {
        ClassInitHelper.classes8Init0(34);
    }

    public DetailsFragmentPositionClickListener(DetailsFragment detailsFragment, int position) {
        this.detailsFragment = detailsFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        detailsFragment.clickPlayPosition(position, view);
    }
}
