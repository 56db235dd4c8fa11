// Stand-in for the Evvitra mediation SDK's common base of network adapters (cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdapter).
package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;

public abstract class EvvitraBaseAdapter {
    protected final Context context;
    protected final EvvitraAdapterADConfig evvitraAdapterADConfig;
    protected final EvvitraBiddingLoadListener evvitraBiddingLoadListener;
    protected final String slotID;
    /** 1 always, 2 Wi-Fi only, other values manual. */
    protected final int AutoPlay;
    protected final boolean isClosedVolume;
    protected final float widthPx;
    protected final float heightPx;
    protected int price = -1;
    /** Whether this slot takes part in bidding. */
    protected boolean isBid;
    private boolean loadStatus;

    protected EvvitraBaseAdapter(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener loadListener) {
        this.context = context;
        this.evvitraAdapterADConfig = config;
        this.evvitraBiddingLoadListener = loadListener;
        this.slotID = config != null ? config.slotID : null;
        this.AutoPlay = config != null ? config.autoPlay : 0;
        this.isClosedVolume = config != null && config.closedVolume;
        this.widthPx = config != null ? config.widthPx : 0;
        this.heightPx = config != null ? config.heightPx : 0;
    }

    public abstract int getPrice();

    public abstract EvvitraReportMaterialBean handleReportMaterialBean();

    /** Told that this ad lost the bidding. */
    public void notifyFailPrice(EvvitraLossBiddingReason reason) {
    }

    public abstract void destroy();

    /** Marks the ad as requested; subclasses then ask their network. */
    public void loadAd() {
        loadStatus = true;
    }

    public void renderAD() {
    }

    public boolean isHaveLoadStatus() {
        return loadStatus;
    }

    /** Whether clicks are reported back to the host for this slot. */
    public boolean isClickBack(EvvitraAdapterADConfig config) {
        return config != null && config.clickBack;
    }
}
