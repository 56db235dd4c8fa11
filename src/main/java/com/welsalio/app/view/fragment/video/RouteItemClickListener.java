/*
 * Switches to the route tapped in the route list. updateSource closes the list, rebinds the lists
 * and requests the selected episode from the route's first parse interface.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.view.ad.adapter.video.PlaySourceAdapter;

class RouteItemClickListener implements PlaySourceAdapter.RouteItemClick {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(38);
    }

    RouteItemClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void click(int index, PlaySources sources) {
        fragment.updateSource(index, sources);
    }
}
