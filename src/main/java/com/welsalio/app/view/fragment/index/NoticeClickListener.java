/*
 * Forwards a tap on the notice button to IndexFragment.onNoticeClick, which starts NoticeActivity.
 */
package com.welsalio.app.view.fragment.index;

import android.view.View;

import bxhd.ClassInitHelper;

public final class NoticeClickListener implements View.OnClickListener {
    public final IndexFragment fragment;

    static {
        ClassInitHelper.classes8Init0(58);
    }

    public NoticeClickListener(IndexFragment fragment) { this.fragment = fragment; }

    @Override public final void onClick(View v) {
        fragment.onNoticeClick(v);
    }
}
