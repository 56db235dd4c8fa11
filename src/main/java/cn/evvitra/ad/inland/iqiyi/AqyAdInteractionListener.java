/*
 * Relays the interaction callbacks of a loaded iQiyi full-screen ad to whatever action listener
 * the owning AqyInterstitial holds at that moment. Each callback logs, forwards when that listener
 * is set, and catches any Throwable, which it hands to the SDK manager for upload. This keeps a
 * failure in downstream code from propagating back into the ad SDK's callback thread.
 */
package cn.evvitra.ad.inland.iqiyi;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQyFullScreenAd;

/**
 * Forwards iQiyi full-screen ad interactions to the adapter's action listener.
 */

public final class AqyAdInteractionListener implements IQyFullScreenAd.AdInteractionListener {
    /**
     * The adapter is read on every callback rather than copying its listener here, so a listener
     * set or replaced on the adapter after construction still receives events.
     */
    public final AqyInterstitial adapter;

    public AqyAdInteractionListener(AqyInterstitial aqyInterstitial) {
        adapter = aqyInterstitial;
    }
    @Override
    public void onAdClick() {
        try {
            LogEvvitra.e("EvvitraAqyInterstitial onClick");
            // A null action listener means nobody is subscribed; the click is then only logged.
            if (adapter.evvitraBiddingActionListener != null) {
                adapter.evvitraBiddingActionListener.onAdClick();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }

    }


    @Override
    public void onAdShow() {
        try {
            LogEvvitra.e("EvvitraAqyInterstitial onExposure");
            if (adapter.evvitraBiddingActionListener != null) {
                adapter.evvitraBiddingActionListener.onAdExposure();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onError(int i, String s) {
        try {
            LogEvvitra.e("EvvitraAqyInterstitial onError");
            if (adapter.evvitraBiddingActionListener != null) {
                // The SDK's error code and message are passed through unchanged and reported as a
                // show failure, not as a load failure.
                adapter.evvitraBiddingActionListener.onAdShowFailure(i, s);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdClose() {
        try {
            LogEvvitra.e("EvvitraAqyInterstitial onAdClose");
            if (adapter.evvitraBiddingActionListener != null) {
                adapter.evvitraBiddingActionListener.onAdClose();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

}
