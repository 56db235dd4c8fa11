/*
 * Receives the splash ad's events on the path where the Pangolin and short-drama SDKs started
 * first, reaching SplashActivity through the chain of callbacks that created it. It behaves like
 * AdListener, except that the skip strip becomes clickable as soon as the ad shows, and the skip
 * itself is handled here.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.global.ThreadUtils;

class NestedAdListener implements OnAdvertisementListener {
    final ProcessKillRunnable processKillRunnable;

    static {
        ClassInitHelper.classes8Init0(210);
    }

    NestedAdListener(ProcessKillRunnable processKillRunnable) {
        this.processKillRunnable = processKillRunnable;
    }

    /**
     * The ad is up, so the time-out stops and the skip strip shows.
     */
    @Override
    public void onShow() {
        SplashActivity activity = processKillRunnable.djxStartListener.adSdkCallback.activity;
        ThreadUtils.removeCallbacks(activity.task);
        View background = activity.findViewById(R.id.ad_container_background);
        background.setVisibility(View.VISIBLE);
        // The skip listener is attached at once here, not a second later as AdListener does
        // through AdSkipRunnable.
        background.setOnClickListener(new SplashNestedClickListener(this));
    }

    @Override
    public void onClick() {
        processKillRunnable.djxStartListener.adSdkCallback.activity.adClick = true;
    }

    @Override
    public void onCompleted(boolean isDjxClosed) {
        SplashActivity activity = processKillRunnable.djxStartListener.adSdkCallback.activity;
        // While the splash is paused, the move waits: adClick makes the next onResume call
        // toIndex.
        if (activity.isVisible) {
            activity.toIndex();
        } else {
            activity.adClick = true;
        }
    }

    @Override
    public void onError(AdError2 error) {
        GrayscaleHandler.logBuffer.append("开屏广告：").append(error.getMsg()).append("\n");
        // A failed ad does not stop the start, and toIndex also removes the 5-second time-out.
        processKillRunnable.djxStartListener.adSdkCallback.activity.toIndex();
    }

    @Override
    public void onSuccess() {
        GrayscaleHandler.logBuffer.append("开屏广告：加载成功\n");
    }

    public void onSkipClick(View view) {
        hideAdAndOpenIndex(view);
    }

    private void hideAdAndOpenIndex(View view) {
        // The strip is hidden first; toIndex then opens the next screen unless an earlier call
        // already did.
        processKillRunnable.djxStartListener.adSdkCallback.activity.findViewById(R.id.ad_container_background).setVisibility(View.GONE);
        processKillRunnable.djxStartListener.adSdkCallback.activity.toIndex();
    }
}
