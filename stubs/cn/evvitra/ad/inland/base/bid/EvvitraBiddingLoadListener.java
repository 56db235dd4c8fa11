// Stand-in for the Evvitra mediation SDK's load result callback (cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener).
package cn.evvitra.ad.inland.base.bid;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;

public interface EvvitraBiddingLoadListener {
    void onAdLoadSuccess(int price);

    void onAdLoadSuccess(EvvitraNativeAdvert advert);

    void onAdLoadFailure(int code, String msg);
}
