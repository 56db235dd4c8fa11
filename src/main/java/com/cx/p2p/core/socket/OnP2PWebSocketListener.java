/*
 * Callbacks the service centre raises for connection open, close and error, for incoming offers as
 * new peer connections, and for the online user list.
 */
package com.cx.p2p.core.socket;

import com.cx.p2p.core.P2PPeerConnection;

import java.util.List;

import org.java_websocket.handshake.ServerHandshake;

public interface OnP2PWebSocketListener {

    void onClose();

    void onError(String msg);

    void onOffer(P2PPeerConnection peerConnection);

    void onSuccess(ServerHandshake handshakedata);

    void onUpdateUserList(List<String> userIdList);

}
