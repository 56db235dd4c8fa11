/*
 * Callbacks through which the WebSocket client forwards its open, close, error, text and binary
 * events; the service centre implements them.
 */
package com.cx.p2p.core.socket;

import java.nio.ByteBuffer;

import org.java_websocket.handshake.ServerHandshake;

public interface SocketListener {

    void onSuccess(ServerHandshake handshake);

    void onClose(int code, String reason, boolean remote);

    void onError(Exception ex);

    void onMessage(String message);

    void onMessage(ByteBuffer bytes);

}
