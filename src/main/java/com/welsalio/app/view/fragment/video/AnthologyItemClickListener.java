/*
 * Plays the episode tapped in the episode panel. playPosition closes the panel and records the
 * history of what played before it requests the episode.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.ad.adapter.video.collection.BaseDetailsAdapter;

class AnthologyItemClickListener implements BaseDetailsAdapter.AnthologyItemListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(48);
    }

    AnthologyItemClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void select(int position) {
        fragment.playPosition(position);
    }
}
