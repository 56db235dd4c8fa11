/*
 * Closes the open route list when the details scroll vertically, by replaying the route button
 * tap.
 */
package com.welsalio.app.view.fragment.video;

import androidx.core.widget.NestedScrollView;

import bxhd.ClassInitHelper;

class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(81);
    }

    NestedScrollListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scrolling the details closes the open route list.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // In 4K mode clickRoute would request the episode again instead of toggling the list, so
        // scrolling then does nothing.
        if (fragment.isChanRoute && !fragment.isSource4K && scrollY != oldScrollY) {
            fragment.clickRoute(v);
        }
    }
}
