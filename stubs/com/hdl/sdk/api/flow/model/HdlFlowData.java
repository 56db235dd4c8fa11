// Stand-in for the Hdl ad SDK's feed item (com.hdl.sdk.api.flow.model.HdlFlowData): holds the ad view.
package com.hdl.sdk.api.flow.model;

import android.view.View;

public class HdlFlowData {
    final View view;

    public HdlFlowData(View view) {
        this.view = view;
    }
}
