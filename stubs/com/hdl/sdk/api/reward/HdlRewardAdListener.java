// Stand-in for the Hdl ad SDK's reward video callbacks (com.hdl.sdk.api.reward.HdlRewardAdListener).
package com.hdl.sdk.api.reward;

public interface HdlRewardAdListener {
    void onCached();

    void onLoaded();

    void onShow();

    void onClick();

    void onClose();

    void onReward(String transId);

    void onComplete();

    void onExpose();

    void onError(int code, String msg, String detail);
}
