// Stand-in for the AdMore ad SDK's request parameters (com.cat.sdk.ad.ADMParams).
package com.cat.sdk.ad;

import android.widget.FrameLayout;

public class ADMParams {
    String slotId;
    FrameLayout layout;
    int width;
    int height;
    int fetchAdTimeOut;

    public static class Builder {
        private final ADMParams params = new ADMParams();

        public Builder slotId(String slotId) {
            params.slotId = slotId;
            return this;
        }

        public Builder layout(FrameLayout layout) {
            params.layout = layout;
            return this;
        }

        public Builder width(int width) {
            params.width = width;
            return this;
        }

        public Builder height(int height) {
            params.height = height;
            return this;
        }

        public Builder fetchAdTimeOut(int timeOut) {
            params.fetchAdTimeOut = timeOut;
            return this;
        }

        public ADMParams build() {
            return params;
        }
    }
}
