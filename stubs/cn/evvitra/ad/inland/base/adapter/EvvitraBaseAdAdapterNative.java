// Stand-in for the Evvitra mediation SDK's base of a native network adapter (cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterNative).
package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener;

public abstract class EvvitraBaseAdAdapterNative extends EvvitraBaseAdapter {
    /** Set by the mediation before the ad is rendered. */
    public EvvitraNativeActionListener evvitraNativeActionListener;

    protected EvvitraBaseAdAdapterNative(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener loadListener) {
        super(context, config, loadListener);
    }
}
