package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.PlaySources;

import java.util.Comparator;

/**
 * Orders play sources. compare must be consistent in sign and transitive, or List.sort may throw
 * IllegalArgumentException.
 */
class PlaySourceComparator implements Comparator<PlaySources> {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(43);
    }

    PlaySourceComparator(DetailsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public native int compare(PlaySources o1, PlaySources o2);
}
