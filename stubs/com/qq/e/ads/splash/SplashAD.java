// Stand-in for the Tencent GDT ad SDK's splash (com.qq.e.ads.splash.SplashAD): a placeholder in the given
// container that counts down and dismisses itself; an empty position id fails as the SDK would.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import standin.ads.Placeholder;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            View view = Placeholder.view(context);
            view.setOnClickListener(v -> listener.onADClicked());
            Placeholder.fill(container, view);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(Placeholder.SPLASH_MILLIS);
            Placeholder.postDelayed(listener::onADDismissed, Placeholder.SPLASH_MILLIS);
        });
    }
}
