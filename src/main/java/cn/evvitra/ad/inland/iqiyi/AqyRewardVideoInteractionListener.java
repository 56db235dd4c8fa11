/*
 * Forwards QySdk reward-video playback events to the loader's evvitraBiddingActionRewardListener,
 * logging each event first. The listener is read through the loader on every callback, so one set
 * or replaced on the loader after attach is still reached, and a null one turns the event into a
 * no-op. Each callback catches any Throwable and reports it to EvvitraSDkManager, so nothing
 * thrown by the host listener reaches QySdk.
 */
package cn.evvitra.ad.inland.iqiyi;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQyRewardVideoAd;

import java.util.HashMap;

public final class AqyRewardVideoInteractionListener implements IQyRewardVideoAd.IAdInteractionListener {
    /**
     * Held only to reach its evvitraBiddingActionRewardListener; set once in the constructor.
     */
    public final AqyRewardVideoLoader loader;

    public AqyRewardVideoInteractionListener(AqyRewardVideoLoader loader) {
        this.loader = loader;
    }

    public final void onAdNextShow() {

    }

    @Override
    public final void onAdShow() {
        try {
            LogEvvitra.e("EvvitraAqyRewardVideo onExposure");
            // A single show event yields two host events, onAdVideoStart and then onAdExposure, in
            // that order.
            if (loader.evvitraBiddingActionRewardListener != null) {
                loader.evvitraBiddingActionRewardListener.onAdVideoStart();
                loader.evvitraBiddingActionRewardListener.onAdExposure();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onAdClick() {
        try {
            LogEvvitra.e("EvvitraAqyRewardVideo onAdClick");
            if (loader.evvitraBiddingActionRewardListener != null) {
                loader.evvitraBiddingActionRewardListener.onAdClick();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onAdClose() {
        try {
            LogEvvitra.e("EvvitraAqyRewardVideo onAdClose");
            if (loader.evvitraBiddingActionRewardListener != null) {
                loader.evvitraBiddingActionRewardListener.onAdClose();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onVideoError(int i, String s) {
        try {
            LogEvvitra.e("EvvitraAqyRewardVideo onVideoError i " + i + "  s=" + s);
            // QySdk's error code and message are passed on unchanged as a play failure.
            if (loader.evvitraBiddingActionRewardListener != null) {
                loader.evvitraBiddingActionRewardListener.onAdPlayFailure(i, s);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onRewardVerify(HashMap<String, Object> hashMap) {
        try {
            LogEvvitra.e("EvvitraAqyRewardVideo onRewardVerify");
            // The reward data in hashMap is not read; any verify callback counts as a reward.
            if (loader.evvitraBiddingActionRewardListener != null) {
                loader.evvitraBiddingActionRewardListener.onAdReward();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onVideoComplete() {
        try {
            LogEvvitra.e("EvvitraAqyRewardVideo onVideoComplete");
            // Completion is reported on its own; this callback does not trigger onAdReward.
            if (loader.evvitraBiddingActionRewardListener != null) {
                loader.evvitraBiddingActionRewardListener.onAdVideoPlayComplete();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

}
