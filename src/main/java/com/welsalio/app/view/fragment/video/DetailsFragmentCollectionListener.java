/*
 * Adapts VideoCollectionAdapter's item callback to CollectionSelectRunnable.onCollectionSelected,
 * passing the selected index i through unchanged. The owner is fixed at construction, and the
 * class holds no other state.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.ad.adapter.video.collection.VideoCollectionAdapter;

public final class DetailsFragmentCollectionListener implements VideoCollectionAdapter.VideoCollectionItemClickListener {
    public final CollectionSelectRunnable collectionOwner;

    static {
        ClassInitHelper.classes8Init0(251);
    }

    public DetailsFragmentCollectionListener(CollectionSelectRunnable collectionOwner) {
        this.collectionOwner = collectionOwner;
    }

    @Override
    public final void selectCollection(int i) {
        collectionOwner.onCollectionSelected(i);
    }
}
