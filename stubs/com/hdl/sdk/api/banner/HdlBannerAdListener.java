// Stand-in for the Hdl ad SDK's banner callbacks (com.hdl.sdk.api.banner.HdlBannerAdListener).
package com.hdl.sdk.api.banner;

public interface HdlBannerAdListener {
    void onReceive();

    void onExposure();

    void onClicked();

    void onClosed();

    void onError(int code, String msg, String detail);
}
