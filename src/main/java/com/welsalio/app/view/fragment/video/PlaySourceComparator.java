/*
 * Orders the routes for sortSource. Routes that have the selected episode come first, then the
 * rest by descending sort.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.PlaySources;

import java.util.Comparator;

class PlaySourceComparator implements Comparator<PlaySources> {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(43);
    }

    PlaySourceComparator(DetailsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public int compare(PlaySources o1, PlaySources o2) {
        // Routes that have the selected episode come first, then the higher sort value.
        boolean has1 = o1.data.size() > fragment.selectCollectionIndex;
        boolean has2 = o2.data.size() > fragment.selectCollectionIndex;
        if (has1 != has2) {
            return has1 ? -1 : 1;
        }
        // Example with episode index 3: A (10 episodes, sort 1), B (2, sort 9) and C (8, sort 5)
        // sort as C, A, B.
        return Integer.compare(o2.sort, o1.sort);
    }
}
