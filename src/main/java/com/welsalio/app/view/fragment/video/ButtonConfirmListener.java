package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.interfaces.ButtonClickListener;
import com.welsalio.app.api.pojo.video.SetNumber;

/**
 * Confirm or cancel dialog bound to one SetNumber, so the choice applies to that episode.
 */
class ButtonConfirmListener implements ButtonClickListener {
    final DetailsFragment fragment;
    final SetNumber setNumber;

    static {
        ClassInitHelper.classes8Init0(49);
    }

    ButtonConfirmListener(DetailsFragment fragment, SetNumber setNumber) {
        this.fragment = fragment;
        this.setNumber = setNumber;
    }

    /**
     * Opens the episode's page in the in-app browser.
     */
    @Override
    public void confirm() {
        fragment.openSkipWeb(setNumber);
    }

    /**
     * The next route that has the episode plays it instead.
     */
    @Override
    public void cancel() {
        fragment.switchSource();
    }
}
