package com.cx.p2p.listener;

import com.cx.p2p.core.P2PPeerConnection;

import org.webrtc.PeerConnection;

/**
 * The connection listener of P2PPeerConnection for callers that do not follow signalling states.
 */
public interface OnP2PPeerConnectionListener extends P2PPeerConnection.OnP2PPeerConnectionListener {
    @Override
    default void onSignalingChange(PeerConnection.SignalingState signalingState) {
    }
}
