// Stand-in for the Tencent GDT ad SDK's native express ad view (com.qq.e.ads.nativ.NativeExpressADView):
// render() shows a placeholder inside itself and reports render success and exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import standin.ads.Placeholder;

/**
 * Unlike the SDK's view, it carries no real ad data: getBoundData always reports the
 * image-and-text pattern, and the media listener is stored but never called.
 */
public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return () -> AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        Placeholder.post(() -> {
            if (listener == null) {
                return;
            }
            View view = Placeholder.view(getContext());
            view.setOnClickListener(v -> listener.onADClicked(this));
            Placeholder.fill(this, view);
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
