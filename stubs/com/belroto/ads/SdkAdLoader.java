// Stand-in for the Belroto ad SDK's loading of its network adapters (com.belroto.ads): as the SDK does, it
// enables the ad's source, creates the adapter class that its configuration gives for that source by name,
// with the SDK's event listener (GdtAdAdapter.AdEventListener), and loads the ad through it
// (loadAd(Context, AdInfo2, density)). The network's own stand-in answers with a placeholder ad.
package com.belroto.ads;

import android.content.Context;

import com.belroto.core.AppConfig;

public final class SdkAdLoader {
    private final Object adapter;

    private SdkAdLoader(Object adapter) {
        this.adapter = adapter;
    }

    /** Loads the ad; a missing adapter class ends in the listener's onAdLoadFail. */
    public static SdkAdLoader load(Context context, String adapterClass, AdInfo2 info,
                                   GdtAdAdapter.AdEventListener listener) {
        AppConfig.init(context, info.getSource());
        try {
            Object adapter = Class.forName(adapterClass).getConstructor(GdtAdAdapter.AdEventListener.class)
                    .newInstance(listener);
            adapter.getClass().getMethod("loadAd", Context.class, AdInfo2.class, float.class)
                    .invoke(adapter, context, info, context.getResources().getDisplayMetrics().density);
            return new SdkAdLoader(adapter);
        } catch (ReflectiveOperationException | RuntimeException e) {
            listener.onAdLoadFail(info);
            return new SdkAdLoader(null);
        }
    }

    public void destroy() {
        try {
            if (adapter != null) {
                adapter.getClass().getMethod("destroy").invoke(adapter);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
