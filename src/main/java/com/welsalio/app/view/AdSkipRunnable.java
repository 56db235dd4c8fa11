/*
 * Posted a second after the splash ad shows, attaches the click listener that makes the ad
 * background strip act as a skip button; a skip hides the strip and goes to the index through
 * toIndex, which ignores any call after its first.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;

/**
 * 跳过广告
 */
class AdSkipRunnable implements Runnable {
    final AdListener adListener;

    static {
        ClassInitHelper.classes8Init0(223);
    }

    AdSkipRunnable(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Lets the skip strip take clicks.
     */
    @Override
    public void run() {
        adListener.activity.findViewById(R.id.ad_container_background).setOnClickListener(new SplashAdClickListener(this));
    }

    public void onSkipClick(View view) {
        hideAdAndOpenIndex(view);
    }

    private void hideAdAndOpenIndex(View view) {
        adListener.activity.findViewById(R.id.ad_container_background).setVisibility(View.GONE);
        adListener.activity.toIndex();
    }
}
