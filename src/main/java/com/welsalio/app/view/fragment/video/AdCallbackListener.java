package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdError2;
import com.welsalio.ad.OnAdvertisementListener;

/**
 * Ad lifecycle events for this fragment. onCompleted reports whether the ad was skipped.
 */
class AdCallbackListener implements OnAdvertisementListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(87);
    }

    AdCallbackListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onError(AdError2 error);

    @Override
    public native void onShow();

    @Override
    public native void onSuccess();

    @Override
    public native void onClick();

    @Override
    public native void onCompleted(boolean isAdSkipped);
}
