// Stand-in for the Hdl ad SDK's feed ad (com.hdl.sdk.api.flow.HdlFLowAd): one placeholder item shown in
// the container; an empty slot id fails as the SDK would.
package com.hdl.sdk.api.flow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.hdl.sdk.api.flow.model.HdlFlowData;
import standin.ads.Placeholder;

import java.util.Collections;

public class HdlFLowAd {
    private int adCount = 1;
    private int width;

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void loadAd(Activity activity, ViewGroup container, String slotId, HdlFlowAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.refuses(slotId)) {
                listener.onError(Placeholder.NO_AD_CODE, Placeholder.NO_AD_MSG, slotId);
                return;
            }
            View view = Placeholder.view(activity);
            view.setOnClickListener(v -> listener.onClick());
            listener.onLoaded(Collections.singletonList(new HdlFlowData(view)));
            Placeholder.fill(container, view);
            listener.onExposure();
        });
    }
}
