package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

/**
 * Runnable bound to one fragment, used for posting work to run later.
 */
class DelayRunnable implements Runnable {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(41);
    }

    DelayRunnable(DetailsFragment fragment){
        this.fragment = fragment;
    }
    /**
     * Runs once the episode list is set up: its taps go to CollectionSelectRunnable.
     */
    @Override
    public void run() {
        new CollectionSelectRunnable(this).run();
    }
}
