// Stand-in for the Evvitra mediation SDK's base of a reward video network adapter (cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdapterVideoAdLoad).
package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import android.app.Activity;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;

public abstract class EvvitraBaseAdapterVideoAdLoad extends EvvitraBaseAdapter {
    /** Load listener of the reward video (the load listener under the name the adapters use). */
    protected final EvvitraBiddingLoadListener evvitraBidindRewardVideoListener;
    /** Set by the mediation before renderRewardVideoAD. */
    public EvvitraBiddingActionRewardListener evvitraBiddingActionRewardListener;

    public abstract void showRewardVideoAd(Activity activity);

    public void loadRewardVideoAd() {
        loadAd();
    }

    public void renderRewardVideoAD() {
    }

    protected EvvitraBaseAdapterVideoAdLoad(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener loadListener) {
        super(context, config, loadListener);
        this.evvitraBidindRewardVideoListener = loadListener;
    }
}
