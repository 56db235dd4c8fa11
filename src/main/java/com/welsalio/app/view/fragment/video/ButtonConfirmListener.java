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

    @Override
    public native void confirm();

    @Override
    public native void cancel();
}
