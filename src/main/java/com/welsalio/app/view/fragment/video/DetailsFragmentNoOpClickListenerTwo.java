/*
 * Keeps one shared instance, built in the static block, that sends every click to the static
 * DetailsFragment.lambdaIgnoreOptionLayoutClick. It has a private constructor and no fields, so
 * one instance serves every view.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentNoOpClickListenerTwo implements View.OnClickListener {
    public static final DetailsFragmentNoOpClickListenerTwo INSTANCE;

    static {
        ClassInitHelper.classes8Init0(8);
        INSTANCE = new DetailsFragmentNoOpClickListenerTwo();
    }

    private DetailsFragmentNoOpClickListenerTwo() {
    }

    @Override
    public final void onClick(View view) {
        DetailsFragment.lambdaIgnoreOptionLayoutClick(view);
    }
}
