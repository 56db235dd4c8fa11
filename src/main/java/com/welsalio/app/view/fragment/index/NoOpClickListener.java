/*
 * A single shared listener that takes taps and does nothing, set on the last-watch layout so taps
 * on it are consumed there.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import bxhd.ClassInitHelper;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    static {
        ClassInitHelper.classes8Init0(50);
        INSTANCE = new NoOpClickListener();
    }

    private NoOpClickListener() {}

    @Override public final void onClick(View v) {
        IndexFragment.doNothing(v);
    }
}
