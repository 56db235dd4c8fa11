/*
 * Keeps the label row in step with swipes by passing each page the pager settles on to
 * IndexFragment.switchFragment, which marks and scrolls to that label; switchFragment moves the
 * pager only when it is elsewhere, so this does not loop.
 */
package com.welsalio.app.view.fragment.index;

import androidx.viewpager2.widget.ViewPager2;

import bxhd.ClassInitHelper;

class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final IndexFragment fragment;

    static {
        ClassInitHelper.classes8Init0(51);
    }

    PageChangeListener(IndexFragment fragment) { this.fragment = fragment; }

    @Override
    public void onPageSelected(int position) {
        fragment.switchFragment(position);
    }
}
