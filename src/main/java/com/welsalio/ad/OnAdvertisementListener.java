package com.welsalio.ad;

/**
 * Ad lifecycle callback. Every ad type reports through it, and AdProxy wraps it to count
 * statistics.
 */
public interface OnAdvertisementListener {

    /**
     * The ad was shown.
     */
    void onShow();

    /**
     * The ad was clicked.
     */
    void onClick();

    /**
     * The ad closed; the flag means rewarded (reward video) or watched to the end.
     */
    void onCompleted(boolean success);

    /**
     * The ad failed, or ads are switched off (error.isNotEnable()).
     */
    void onError(AdError2 error);

    /**
     * The ad loaded.
     */
    void onSuccess();
}
