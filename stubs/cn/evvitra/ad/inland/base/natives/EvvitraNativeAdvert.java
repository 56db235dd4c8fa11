// Stand-in for the Evvitra mediation SDK's native ad handed to the host (cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert).
package cn.evvitra.ad.inland.base.natives;

import android.content.Context;

public class EvvitraNativeAdvert {
    private final Context context;
    private final EvvitraNativeAdDataPrivate data;
    private final EvvitraNativeAdImpMaterialListener materialListener;
    private EvvitraNativesAppDownloadListener downloadListener;

    public EvvitraNativeAdvert(Context context, EvvitraNativeAdDataPrivate data,
                               EvvitraNativeAdImpMaterialListener materialListener) {
        this.context = context;
        this.data = data;
        this.materialListener = materialListener;
    }

    public EvvitraNativesAppDownloadListener getEvvitraNativesAppDownloadListener() {
        return downloadListener;
    }

    public Context getContext() {
        return context;
    }

    public EvvitraNativeAdDataPrivate getData() {
        return data;
    }

    public EvvitraNativeAdImpMaterialListener getMaterialListener() {
        return materialListener;
    }

    public int getPrice() {
        return data.price;
    }
}
