/*
 * Relays clicks, closes and shows on a loaded feed ad to the feed adapter's action listener, and
 * turns the SDK's show event into onAdExposure. The feed adapter's renderAD attaches one instance
 * to its banner object. Each event reads the adapter's evvitraBiddingActionListener anew and does
 * nothing when it is null. Start, stop, completion, play error and render success are ignored.
 */
package cn.evvitra.ad.inland.iqiyi;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQyBanner;

public final class FeedInteractionListener implements IQyBanner.IAdInteractionListener {
    /**
     * Back-reference used only to reach the adapter's current action listener.
     */
    public final IqiyiFeedAdapter adapter;

    public FeedInteractionListener(IqiyiFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.mcto.sspsdk.IQyBanner.IAdInteractionListener
    public void onAdClick() {
        // Failures in logging or in the host's handler are reported through the SDK manager rather
        // than rethrown to the SDK.
        try {
            LogEvvitra.e("EvvitraAqyFeed onClick");
            if (adapter.evvitraBiddingActionListener != null) {
                adapter.evvitraBiddingActionListener.onAdClick();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override // com.mcto.sspsdk.IQyBanner.IAdInteractionListener
    public void onAdComplete() {
    }

    @Override // com.mcto.sspsdk.IQyBanner.IAdInteractionListener
    public void onAdPlayError() {
    }

    @Override // com.mcto.sspsdk.IQyBanner.IAdInteractionListener
    public void onAdStart() {
    }

    @Override // com.mcto.sspsdk.IQyBanner.IAdInteractionListener
    public void onAdStop() {
    }

    @Override // com.mcto.sspsdk.IQyBanner.IAdInteractionListener
    public void onAdClose() {
        try {
            LogEvvitra.e("EvvitraAqyFeed onAdClose");
            if (adapter.evvitraBiddingActionListener != null) {
                adapter.evvitraBiddingActionListener.onAdClose();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override // com.mcto.sspsdk.IQyBanner.IAdInteractionListener
    public void onAdShow() {
        try {
            // The SDK's show event is reported to the host as an exposure.
            LogEvvitra.e("EvvitraAqyFeed onExposure");
            if (adapter.evvitraBiddingActionListener != null) {
                adapter.evvitraBiddingActionListener.onAdExposure();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onRenderSuccess() {
    }
}
