// Stand-in for the iQiyi SSP ad SDK's banner ad: a placeholder view that reports its show once attached and its clicks (com.mcto.sspsdk.IQyBanner).
package com.mcto.sspsdk;

import android.content.Context;
import android.view.View;
import standin.ads.Placeholder;
import java.util.Map;

public class IQyBanner {
    private final View bannerView;
    private IAdInteractionListener listener;

    IQyBanner(Context context) {
        bannerView = Placeholder.view(context);
        bannerView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onRenderSuccess();
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public Map<String, Object> getAdExtra() {
        return Placeholder.extra();
    }

    public void setBannerInteractionListener(IAdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * This stub calls only onAdClick, onRenderSuccess and onAdShow; the close and playback
     * callbacks here never fire, whereas the SDK sends them on those events.
     */
    public interface IAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onAdStart();

        void onAdStop();

        void onAdComplete();

        void onAdPlayError();

        void onRenderSuccess();
    }
}
