// Stand-in for the Evvitra mediation SDK's native ad action callbacks (cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener).
package cn.evvitra.ad.inland.base.bid;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

public interface EvvitraNativeActionListener {
    void onAdRenderSuccess();

    void onAdRenderFailure(EvvitraAdBaseError error);

    void onExposure();

    void onClick();

    void onClose();

    void notifyWinPrice(double price, EvvitraBidderSource source);

    void notifyWinPriceFailure(double price, EvvitraBidderSource source, EvvitraLossBiddingReason reason);
}
