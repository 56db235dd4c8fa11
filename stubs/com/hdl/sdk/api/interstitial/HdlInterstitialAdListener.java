// Stand-in for the Hdl ad SDK's interstitial callbacks (com.hdl.sdk.api.interstitial.HdlInterstitialAdListener).
package com.hdl.sdk.api.interstitial;

public interface HdlInterstitialAdListener {
    void onCached();

    void onOpen();

    void onExposure();

    void onClick();

    void onClose();

    void onError(int code, String msg, String detail);
}
