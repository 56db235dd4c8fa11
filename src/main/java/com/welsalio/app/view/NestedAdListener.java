package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.OnAdvertisementListener;

class NestedAdListener implements OnAdvertisementListener {
    final ProcessKillRunnable processKillRunnable;

    static {
        ClassInitHelper.classes8Init0(210);
    }

    NestedAdListener(ProcessKillRunnable processKillRunnable) {
        this.processKillRunnable = processKillRunnable;
    }

    @Override
    public native void onShow();

    @Override
    public native void onClick();

    @Override
    public native void onCompleted(boolean isDjxClosed);

    @Override
    public native void onError(AdError2 error);

    @Override
    public native void onSuccess();

    public void onSkipClick(View view) {
        hideAdAndOpenIndex(view);
    }

    private void hideAdAndOpenIndex(View view) {
        // Reaches the activity through processKillRunnable, djxStartListener and adSdkCallback, so
        // every link must be set. The ad background is hidden before toIndex, so it does not stay
        // visible over the next screen.
        processKillRunnable.djxStartListener.adSdkCallback.activity.findViewById(R.id.ad_container_background).setVisibility(View.GONE);
        processKillRunnable.djxStartListener.adSdkCallback.activity.toIndex();
    }
}
