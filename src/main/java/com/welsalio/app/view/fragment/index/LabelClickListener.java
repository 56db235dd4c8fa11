/*
 * Turns a tap on a category label into a page switch; the label position is used as the pager
 * position because IndexFragment builds labels and pages from one list in one order.
 */
package com.welsalio.app.view.fragment.index;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.global.adapter.VideoLabelAdapter;

class LabelClickListener implements VideoLabelAdapter.OnLabelClickListener {
    final IndexFragment fragment;

    static {
        ClassInitHelper.classes8Init0(53);
    }

    LabelClickListener(IndexFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(IndexClassificationObj data, int position) {
        fragment.switchFragment(position);
    }
}
