/*
 * Relays user interaction on a loaded banner to the banner adapter's action listener. A click
 * becomes onAdClick, a close becomes onAdClose, and the SDK's show event becomes onAdExposure. The
 * adapter's renderAD installs an instance on the banner. Each event reads the adapter's
 * evvitraBiddingActionListener field at that moment. Playback and render callbacks are left empty.
 */
package cn.evvitra.ad.inland.iqiyi;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQyBanner;

public final class BannerInteractionListener implements IQyBanner.IAdInteractionListener {
    /**
     * Kept so the listener field is looked up at each event, so the listener the adapter holds
     * when the event fires is the one called.
     */
    public final IqiyiBannerAdapter adapter;

    public BannerInteractionListener(IqiyiBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.mcto.sspsdk.IQyBanner.IAdInteractionListener
    public void onAdClick() {
        // Any Throwable from logging or from the host listener is caught and reported through the
        // SDK manager instead of being thrown back into the SDK's callback.
        try {
            LogEvvitra.e("EvvitraAqyBanner onClick");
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
            LogEvvitra.e("EvvitraAqyBanner onAdClose");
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
            LogEvvitra.e("EvvitraAqyBanner onExposure");
            if (adapter.evvitraBiddingActionListener != null) {
                adapter.evvitraBiddingActionListener.onAdExposure();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Render success is not forwarded here, because the adapter's renderAD reports it to the host
     * itself.
     */
    @Override
    public void onRenderSuccess() {
    }
}
