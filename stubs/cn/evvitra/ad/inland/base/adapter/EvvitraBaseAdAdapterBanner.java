// Stand-in for the Evvitra mediation SDK's base of a banner network adapter (cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterBanner).
package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;

public abstract class EvvitraBaseAdAdapterBanner extends EvvitraBaseAdapter {
    /** Set by the mediation before renderAD. */
    public EvvitraBiddingActionListener evvitraBiddingActionListener;

    protected EvvitraBaseAdAdapterBanner(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener loadListener) {
        super(context, config, loadListener);
    }
}
