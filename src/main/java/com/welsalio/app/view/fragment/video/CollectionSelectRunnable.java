/*
 * run installs the episode-list click listener once the list has been posted. Each selection then
 * becomes a playPosition call when it differs from the selected episode.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

class CollectionSelectRunnable implements Runnable{
    final DelayRunnable delayRunnable;

    static {
        ClassInitHelper.classes8Init0(32);
    }

    CollectionSelectRunnable(DelayRunnable delayRunnable) {
        this.delayRunnable = delayRunnable;
    }

    private void selectCollectionIfChanged(int index) {
        DetailsFragment fragment = delayRunnable.fragment;
        // Tapping the selected episode does nothing, so a playing episode is not restarted.
        if (fragment.selectCollectionIndex != index) {
            fragment.playPosition(index);
        }
    }

    @Override
    public void run() {
        delayRunnable.fragment.videoCollectionAdapter.setItemClickListener(new DetailsFragmentCollectionListener(this));
    }

    public void onCollectionSelected(int index) {
        selectCollectionIfChanged(index);
    }
};
