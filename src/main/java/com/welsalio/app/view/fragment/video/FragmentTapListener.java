/*
 * Counts taps on the video's name. onNameTapped toggles the debug tools on every fifth tap and
 * then restarts the count.
 */
package com.welsalio.app.view.fragment.video;

import android.view.View;

import bxhd.ClassInitHelper;

class FragmentTapListener implements View.OnClickListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(83);
    }

    FragmentTapListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onNameTapped();
    }
}
