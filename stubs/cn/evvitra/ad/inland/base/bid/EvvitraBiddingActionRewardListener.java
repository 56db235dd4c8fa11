// Stand-in for the Evvitra mediation SDK's reward video action callbacks (cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener).
package cn.evvitra.ad.inland.base.bid;

public interface EvvitraBiddingActionRewardListener {
    void onAdRenderSuccess();

    void onAdRenderFailure(int code, String msg);

    void onAdShowFailure(int code, String msg);

    void onAdVideoStart();

    void onAdExposure();

    void onAdClick();

    void onAdClose();

    void onAdPlayFailure(int code, String msg);

    void onAdReward();

    void onAdVideoPlayComplete();
}
