// Stand-in for the Evvitra mediation SDK's base of a interstitial network adapter (cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterInterstitial).
package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import android.app.Activity;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;

public abstract class EvvitraBaseAdAdapterInterstitial extends EvvitraBaseAdapter {
    /** Set by the mediation before renderAD. */
    public EvvitraBiddingActionListener evvitraBiddingActionListener;

    public abstract void showAd(Activity activity);

    protected EvvitraBaseAdAdapterInterstitial(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener loadListener) {
        super(context, config, loadListener);
    }
}
