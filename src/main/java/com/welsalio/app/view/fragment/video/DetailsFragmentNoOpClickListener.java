/*
 * Keeps one shared instance, built in the static block, that sends every click to the static
 * DetailsFragment.lambdaIgnoreClick. It has a private constructor and no fields, so one instance
 * serves every view.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

public final class DetailsFragmentNoOpClickListener implements View.OnClickListener {
    public static final DetailsFragmentNoOpClickListener INSTANCE;

    static {
        ClassInitHelper.classes8Init0(59);
        INSTANCE = new DetailsFragmentNoOpClickListener();
    }

    private DetailsFragmentNoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        DetailsFragment.lambdaIgnoreClick(view);
    }
}
