// Stand-in for the Hdl ad SDK's feed callbacks (com.hdl.sdk.api.flow.HdlFlowAdListener).
package com.hdl.sdk.api.flow;

import com.hdl.sdk.api.flow.model.HdlFlowData;

import java.util.List;

public interface HdlFlowAdListener {
    void onLoaded(List<HdlFlowData> list);

    void onExposure();

    void onClick();

    void onClose(HdlFlowData data);

    void onError(int code, String msg, String detail);
}
