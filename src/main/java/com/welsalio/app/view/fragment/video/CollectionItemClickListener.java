/*
 * Plays the episode picked in the horizontal episode list, unless it is the episode already
 * selected.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.ad.adapter.video.collection.VideoCollectionAdapter;

class CollectionItemClickListener implements VideoCollectionAdapter.VideoCollectionItemClickListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(40);
    }

    CollectionItemClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectCollection(int index) {
        // The episode playing is not requested again.
        if (fragment.selectCollectionIndex != index) {
            // playPosition hands over to the route with the most episodes when the current route
            // stops before index.
            fragment.playPosition(index);
        }
    }
}
