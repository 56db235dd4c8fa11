// Stands in for the app's servers (part of the local stand-in server): the P2P signalling socket of com.cx.p2p.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signalling centre of P2PServiceCentreImpl ("p2p"). A peer connects with the headers userId,
 * username and password (an account of the seed's p2p_accounts). Messages are
 * P2PWebSocketMessage JSON {sendId, receiveId, messageType, body, role, state}: an offer (1001),
 * answer (1002) or ICE candidate (1003) goes to its receiver as 2001, 2002, 2003; "connected"
 * (1004) and "closed" (1005) go on as they are; a reconnect enquiry (3001, with the sender's role)
 * tells the offering side to offer again (state 1) and the other to wait (state 2), or the sender
 * that the peer is gone (state -1). Everyone gets the list of online peers (9991) when it changes.
 */
final class P2PHub implements SocketServer.Hub {
    private final Store store;
    private final Map<String, WebSocket> peers = new ConcurrentHashMap<>();

    P2PHub(Store store) {
        this.store = store;
    }

    @Override
    public Object accept(ClientHandshake handshake) {
        String user = handshake.getFieldValue("username");
        String password = handshake.getFieldValue("password");
        JsonObject account = Store.find(store.list("p2p_accounts"), "username", user);
        if (account == null || !account.get("password").getAsString().equals(password)
                || handshake.getFieldValue("userId").isEmpty()) {
            throw new IllegalArgumentException("wrong account");
        }
        return handshake.getFieldValue("userId");
    }

    @Override
    public void open(WebSocket conn) {
        WebSocket old = peers.put(conn.getAttachment(), conn);
        if (old != null && old != conn) {
            old.close(1000, "replaced");
        }
        userList();
    }

    @Override
    public void close(WebSocket conn) {
        if (peers.remove(conn.<String>getAttachment(), conn)) {
            userList();
        }
    }

    private void userList() {
        JsonArray ids = new JsonArray();
        peers.keySet().forEach(ids::add);
        JsonObject m = message("server", "", 9991);
        m.addProperty("body", ids.toString());
        for (WebSocket conn : peers.values()) {
            conn.send(m.toString());
        }
    }

    private static JsonObject message(String sendId, String receiveId, int type) {
        JsonObject m = new JsonObject();
        m.addProperty("sendId", sendId);
        m.addProperty("receiveId", receiveId);
        m.addProperty("messageType", type);
        return m;
    }

    @Override
    public void message(WebSocket conn, String text) {
        JsonObject in = JsonParser.parseString(text).getAsJsonObject();
        String sender = conn.getAttachment();
        String receiver = in.has("receiveId") ? in.get("receiveId").getAsString() : "";
        int type = in.get("messageType").getAsInt();
        WebSocket peer = peers.get(receiver);
        if (type == 3001) {
            if (peer == null) {
                send(conn, receiver, sender, -1);
            } else {
                boolean offered = in.has("role") && in.get("role").getAsInt() == 1;
                send(conn, receiver, sender, offered ? 1 : 2);
                send(peer, sender, receiver, offered ? 2 : 1);
            }
            return;
        }
        if (peer == null) {
            return;
        }
        JsonObject out = message(sender, receiver, type >= 1001 && type <= 1003 ? type + 1000 : type);
        if (in.has("body")) {
            out.add("body", in.get("body"));
        }
        peer.send(out.toString());
    }

    /** A reconnect answer (3001) about peer "from" with the state to take. */
    private static void send(WebSocket conn, String from, String to, int state) {
        JsonObject m = message(from, to, 3001);
        m.addProperty("state", state);
        conn.send(m.toString());
    }
}
