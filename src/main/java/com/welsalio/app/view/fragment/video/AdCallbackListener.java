/*
 * Forwards the feed ad's events to the details page. A loaded ad shows its slot. An error or a
 * closed ad removes the slot again.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.ad.AdError2;
import com.welsalio.ad.OnAdvertisementListener;

class AdCallbackListener implements OnAdvertisementListener {
    final DetailsFragment fragment;

    static {
        ClassInitHelper.classes8Init0(87);
    }

    AdCallbackListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(AdError2 error) {
        fragment.clearAd();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSuccess() {
        // showAd only makes the slot visible; the ad itself goes into the container that startAd
        // passes to AdManager.
        fragment.showAd();
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onCompleted(boolean isAdSkipped) {
        // The ad was closed.
        fragment.clearAd();
    }
}
