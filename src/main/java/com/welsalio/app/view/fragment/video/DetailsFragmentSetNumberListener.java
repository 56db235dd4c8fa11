/*
 * Links a GrayscaleTipsView link button to DetailsFragment.openSkipWeb. The fragment and the
 * SetNumber are fixed at construction, and the button's click() passes no arguments of its own.
 * Each click therefore opens with the set number the listener was built with.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.videocontroller.component.GrayscaleTipsView;

public final class DetailsFragmentSetNumberListener implements GrayscaleTipsView.LinkButtonClickListener {
    public final DetailsFragment detailsFragment;
    public final SetNumber setNumber;

    static {
        ClassInitHelper.classes8Init0(253);
    }

    public DetailsFragmentSetNumberListener(DetailsFragment detailsFragment, SetNumber setNumber) {
        this.detailsFragment = detailsFragment;
        this.setNumber = setNumber;
    }

    @Override
    public final void click() {
        detailsFragment.openSkipWeb(setNumber);
    }
}
