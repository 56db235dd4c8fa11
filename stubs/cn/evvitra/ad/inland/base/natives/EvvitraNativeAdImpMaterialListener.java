// Stand-in for the Evvitra mediation SDK's hook through which a native adapter registers, renders and releases its ad (cn.evvitra.ad.inland.base.natives.EvvitraNativeAdImpMaterialListener).
package cn.evvitra.ad.inland.base.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import java.util.List;

public abstract class EvvitraNativeAdImpMaterialListener {
    /** Video listener the host set on the ad, if any. */
    protected EvvitraNativesAdVideoListener madVideoListener;
    private View adMediaView;

    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickViewList,
                                   List<View> creativeList, List<View> closeViewList,
                                   EvvitraNativeADEventListener listener) {
    }

    public abstract void onAdRender(Context context, EvvitraNativeAdDataPrivate adData);

    public void setAdMediaView(View view) {
        this.adMediaView = view;
    }

    public View getAdMediaView() {
        return adMediaView;
    }

    public void destroy() {
    }

    public void notifyWinPrice(double price, EvvitraBidderSource source) {
    }

    public void notifyWinPriceFailure(double price, EvvitraBidderSource source, EvvitraLossBiddingReason reason) {
    }
}
