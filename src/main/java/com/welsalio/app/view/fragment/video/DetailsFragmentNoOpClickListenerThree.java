/*
 * Keeps one shared instance, built in the static block, that sends every click to the static
 * DetailsFragment.lambdaIgnoreOptionItemClick. It has a private constructor and no fields, so one
 * instance serves every view.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentNoOpClickListenerThree implements View.OnClickListener {
    public static final DetailsFragmentNoOpClickListenerThree INSTANCE;

    static {
        ClassInitHelper.classes8Init0(130);
        INSTANCE = new DetailsFragmentNoOpClickListenerThree();
    }

    private DetailsFragmentNoOpClickListenerThree() {
    }

    @Override
    public final void onClick(View view) {
        DetailsFragment.lambdaIgnoreOptionItemClick(view);
    }
}
