/*
 * Receives the splash ad's events for SplashActivity and turns each into a step of the start. Once
 * the ad shows, the time-out stops. An error moves on to the index screen. When the ad ends, the
 * activity moves on to the index, or, if the splash is not in front, leaves a mark so that
 * onResume moves on later. Every path that leaves the splash goes through toIndex, which acts on
 * its first call only.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;

import com.welsalio.ad.AdError2;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.global.ThreadUtils;

/**
 * 广告监听器
 */
class AdListener implements OnAdvertisementListener {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(201);
    }

    AdListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The ad is up, so the time-out stops; the skip strip takes clicks a second later.
     */
    @Override
    public void onShow() {
        ThreadUtils.removeCallbacks(activity.task);
        activity.findViewById(R.id.ad_container_background).setVisibility(View.VISIBLE);
        ThreadUtils.postDelayed(new AdSkipRunnable(this), 1000);
    }

    @Override
    public void onClick() {
        activity.adClick = true;
    }

    @Override
    public void onCompleted(boolean tip) {
        // isVisible is false between onPause and onResume; setting adClick instead makes the next
        // onResume call toIndex.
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
        activity.toIndex();
    }

    @Override
    public void onSuccess() {
        GrayscaleHandler.logBuffer.append("开屏广告：加载成功\n");
    }
}
