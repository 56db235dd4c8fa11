/*
 * Connects to the configured signalling server over WebSocket, identifies itself by the device id,
 * and relays peer-connection signalling as JSON envelopes. _init builds the client and its
 * listener and must run before any send method, because every send uses that client and stamps the
 * local id as sender. Incoming text is parsed on the handler's thread. User-list messages go to
 * the global listener without the local user, and offer messages also create a peer connection.
 * Each message from a peer with a registered per-peer listener is then dispatched to that listener
 * by its type code.
 */
package com.cx.p2p.core.socket;

import android.os.Handler;

import com.cx.p2p.P2PConfiguration;
import com.cx.p2p.P2PManager;
import com.cx.p2p.core.P2PConnectionRegistry;
import com.cx.p2p.core.P2PPeerConnection;
import com.cx.p2p.core.P2PServiceCentre;
import com.cx.p2p.listener.OnServerCenterListener;
import com.cx.p2p.utils.DeviceUtils;
import com.cx.p2p.utils.JsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;

public class P2PServiceCentreImpl implements P2PServiceCentre {
    private P2PWebSocketClient webSocketClient;
    private OnP2PWebSocketListener listener;
    private String userId;

    /**
     * Per-peer callbacks keyed by the remote user id; registering again for the same id replaces
     * the earlier listener, and nothing here removes entries.
     */
    private Map<String, OnServerCenterListener> serverCenterListeners = new HashMap<>();
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * this object, and incoming messages are handled there rather than on the socket thread.
     */
    private android.os.Handler handler = new Handler();

    public void _init() {
        P2PConfiguration.IceServer serviceCentreServer = P2PManager.getInstance().getP2PConfiguration().getServiceCentreServer();
        String url = serviceCentreServer.getUrl();
        if (url.startsWith("http")) {
            url = "ws" + url.substring("http".length());
        } else if (url.startsWith("https")) {
            url = url.replace("https", "ws");
        }
        Map<String, String> header = new HashMap<>();
        // The device id is both the userId header and the sender id of every outgoing message, and
        // handleMessage strips it from received user lists.
        userId = DeviceUtils.getDeviceId(P2PManager.getInstance().getP2PConfiguration().getApplicationContext());
        header.put("userId", userId);
        header.put("username", serviceCentreServer.getName());
        header.put("password", serviceCentreServer.getPassword());
        webSocketClient = new P2PWebSocketClient(url, header);
        webSocketClient.setListener(new SocketListener() {
            @Override
            public void onSuccess(ServerHandshake handshake) {
                if (listener != null) {
                    listener.onSuccess(handshake);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Close code 1002, a protocol error in the WebSocket standard, is reported as a
                // rejected connection before the ordinary close callback.
                if (code == 1002) {
                    if (listener != null) {
                        listener.onError("WebSocket服务器拒绝连接");
                    }
                }
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onError(Exception ex) {
                if (listener != null) {
                    listener.onError(ex.getMessage());
                }
            }

            @Override
            public void onMessage(String message) {
                // Moves from the socket's thread to the handler's thread, so parsing, listener
                // calls and map lookups all run there.
                handler.post(() -> {
                    handleMessage(message);
                });
            }

            @Override
            public void onMessage(ByteBuffer bytes) {

            }

            private void handleMessage(String message) {
                // Each text frame is one JSON envelope; its type code selects the branches below,
                // and a code that no branch matches is ignored.
                P2PWebSocketMessage p2PWebSocketMessage = JsonHelper.getInstance().fromJson(message, P2PWebSocketMessage.class);
                if (listener != null) {
                    if (p2PWebSocketMessage.getMessageType() == 9991) {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        // Index of the local user in the list, or -1 if absent; for example, ids
                        // [a, me, b] give 1, and the listener then receives [a, b].
                        int cur=-1;
                        List<String> ids = (List<String>) JsonHelper.getInstance().fromJson(p2PWebSocketMessage.getBody(), type);
                        for (int i = 0; i < ids.size(); i++) {
                           if (userId.equals(ids.get(i))){
                               cur=i;
                               break;
                           }
                        }
                        // 从用户列表中移除自己
                        if (cur >= 0) {
                            // Passing an int selects the List.remove(int) overload, so the entry
                            // is removed by position, not by value.
                            ids.remove(cur);
                        }
                        listener.onUpdateUserList(ids);
                    }
                }
                if (p2PWebSocketMessage.getMessageType() == 2001) {
                    if (listener != null) {
                        // An offer creates a peer connection for the sender and hands it to the
                        // global listener, and it also reaches any listener registered for that
                        // sender below.
                        P2PPeerConnection p2PConnection = P2PConnectionRegistry.createP2PConnection(p2PWebSocketMessage.getSendId());
                        listener.onOffer(p2PConnection);
                    }
                }
                if (serverCenterListeners.containsKey(p2PWebSocketMessage.getSendId())) {
                    OnServerCenterListener onServerCenterListener = serverCenterListeners.get(p2PWebSocketMessage.getSendId());
                    if (p2PWebSocketMessage.getMessageType() == 2001) {
                        onServerCenterListener.onOffer(p2PWebSocketMessage.getSendId(), p2PWebSocketMessage.getBody());
                    } else if (p2PWebSocketMessage.getMessageType() == 2002) {
                        onServerCenterListener.onAnswer(p2PWebSocketMessage.getSendId(), p2PWebSocketMessage.getBody());
                    } else if (p2PWebSocketMessage.getMessageType() == 2003) {
                        onServerCenterListener.onIce(p2PWebSocketMessage.getSendId(), p2PWebSocketMessage.getBody());
                    } else if (p2PWebSocketMessage.getMessageType() == 3001) {
                        // The incoming reconnect message carries its answer in the state field,
                        // which is converted to a ReConnectState.
                        onServerCenterListener.onReConnect(P2PPeerConnection.ReConnectState.getType(p2PWebSocketMessage.getState()));
                    } else if (p2PWebSocketMessage.getMessageType() == 1004) {
                        onServerCenterListener.onP2PConnectSuccess();
                    }else if (p2PWebSocketMessage.getMessageType() == 1005){
                        onServerCenterListener.onHandClose();
                    }
                }
            }
        });

        webSocketClient.connect();
    }

    @Override
    public void enquireReconnect(String sendId, P2PPeerConnection.PeerRole role) {

        // The outgoing reconnect query puts the local role, as an int, in the role field and sends
        // no body.
        String s = JsonHelper.getInstance().toJson(new P2PWebSocketMessage(
                userId,
                sendId,
                3001, //询问重连
                P2PPeerConnection.PeerRole.getType(role)));
        // The client drops the text without telling the caller if the socket is not open.
        webSocketClient.send(s);
    }

    @Override
    public void noticeConnectSuccess(String sendId) {

        // 1004 is also the code that triggers onP2PConnectSuccess on the receiving side.
        String s = JsonHelper.getInstance().toJson(new P2PWebSocketMessage(
                userId,
                sendId,
                1004
        ));
        webSocketClient.send(s);
    }

    @Override
    public void sendAnswer(String sendId, String data) {
        // Outgoing answer, ICE and offer use codes 1002, 1003 and 1001, while the incoming codes
        // dispatched above are 2002, 2003 and 2001.
        String s = JsonHelper.getInstance().toJson(new P2PWebSocketMessage(
                userId,
                sendId,
                1002,
                data));
        webSocketClient.send(s);
    }

    @Override
    public void sendClose(String sendId) {

        // 1005 is the same code that triggers onHandClose when received.
        String s = JsonHelper.getInstance().toJson(new P2PWebSocketMessage(
                userId,
                sendId,
                1005));
        webSocketClient.send(s);
    }

    @Override
    public void sendIce(String sendId, String data) {

        String s = JsonHelper.getInstance().toJson(new P2PWebSocketMessage(
                userId,
                sendId,
                1003,
                data));
        webSocketClient.send(s);
    }

    @Override
    public void sendOffer(String sendId, String data) {
        String s = JsonHelper.getInstance().toJson(new P2PWebSocketMessage(
                userId,
                sendId,
                1001,
                data));
        webSocketClient.send(s);
    }

    public void setOnP2PWebSocketListener(OnP2PWebSocketListener listener) {
        // Only one global listener is held; a later call replaces it, and null silences all global
        // callbacks.
        this.listener = listener;
    }

    @Override
    public void setOnServerCenterListener(String sendId, OnServerCenterListener listener) {
        this.serverCenterListeners.put(sendId, listener);
    }
}
