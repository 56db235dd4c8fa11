package com.cx.p2p.listener;

import com.cx.p2p.core.P2PPeerConnection;

/**
 * Signalling messages that the service centre received for one remote device.
 */
public interface OnServerCenterListener {
    /**
     * The remote device sent its offer (2001).
     */
    void onOffer(String uid, String offer);

    /**
     * The remote device answered our offer (2002).
     */
    void onAnswer(String uid, String answer);

    /**
     * An ICE candidate of the remote device as a JSON map with sdpMid, sdpMLineIndex and sdp
     * (2003).
     */
    void onIce(String uid, String ice);

    /**
     * The server's reply to a reconnect enquiry (3001).
     */
    void onReConnect(P2PPeerConnection.ReConnectState state);

    /**
     * The remote device reports the connection complete (1004).
     */
    void onP2PConnectSuccess();

    /**
     * The remote device closed the connection on purpose (1005).
     */
    void onHandClose();
}
