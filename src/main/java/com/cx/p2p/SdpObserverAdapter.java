/*
 * Implements every SdpObserver callback as a no-op, so subclasses override only the SDP events
 * they need.
 */
package com.cx.p2p;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * 默认的sdp 状态监听
 */
public class SdpObserverAdapter implements SdpObserver {
    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {

    }

    @Override
    public void onSetSuccess() {

    }

    @Override
    public void onCreateFailure(String s) {

    }

    @Override
    public void onSetFailure(String s) {

    }
}
