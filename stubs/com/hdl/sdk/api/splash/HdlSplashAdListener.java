// Stand-in for the Hdl ad SDK's splash callbacks (com.hdl.sdk.api.splash.HdlSplashAdListener).
package com.hdl.sdk.api.splash;

public interface HdlSplashAdListener {
    void onLoaded();

    void onExposure();

    void onClick();

    void onClose();

    void onError(int code, String msg, String detail);
}
