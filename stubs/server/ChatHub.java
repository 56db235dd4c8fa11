// Stands in for the app's servers (part of the local stand-in server): the chat socket of com.welsalio.chat.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat rooms (seed chat_groups, and a talk-together room per title) of ChatSocketClient. A client connects with a "token" header
 * (JwtUtils.generateToken of its device id) and a "param" header (its parameters as JSON,
 * RSA-encrypted). Messages both ways are BaseSocketMessage JSON: {sendTime, sign, body: {type,
 * sendUid, receiveUid, content, info, app_id}}. "query_chat_list" answers the rooms with their
 * latest messages and how many of them came from others while the device was away;
 * "send_message" stores a message and relays it to every member online, the sender included (the app shows its own messages from that echo); "delete_message" removes the
 * sender's own message and tells everyone. Log messages ("video_log", "splash_log") are kept in
 * the server log, not relayed.
 */
final class ChatHub implements SocketServer.Hub {
    private static final int KEEP = 50;
    private final Store store;
    private final Map<WebSocket, String> online = new ConcurrentHashMap<>();
    /** When each chat user (device) was last online: the others' messages since then are its unread ones. */
    private final Map<String, Long> lastOnline = new ConcurrentHashMap<>();

    ChatHub(Store store) {
        this.store = store;
    }

    @Override
    public Object accept(ClientHandshake handshake) throws Exception {
        String device = ServerCrypto.jwtSubject(handshake.getFieldValue("token"));
        if (device == null) {
            throw new IllegalArgumentException("bad token");
        }
        JsonObject params = JsonParser.parseString(store.crypto.rsaDecrypt(handshake.getFieldValue("param"))).getAsJsonObject();
        return params.has("uid") ? params.get("uid").getAsString() : device;
    }

    @Override
    public void open(WebSocket conn) {
        online.put(conn, conn.getAttachment());
    }

    @Override
    public void close(WebSocket conn) {
        online.remove(conn);
        if (conn.getAttachment() != null) {
            lastOnline.put(conn.getAttachment(), System.currentTimeMillis());
        }
    }

    @Override
    public void message(WebSocket conn, String text) {
        JsonObject socketMessage = JsonParser.parseString(text).getAsJsonObject();
        if (ServerCrypto.jwtSubject(str(socketMessage, "sign")) == null) {
            return;
        }
        JsonObject body = socketMessage.getAsJsonObject("body");
        String uid = conn.getAttachment();
        String type = str(body, "type");
        if ("query_chat_list".equals(type)) {
            conn.send(wrap(body(type, uid, uid, chatList(uid).toString())));
        } else if ("send_message".equals(type)) {
            send(uid, str(body, "receiveUid"), JsonParser.parseString(str(body, "content")).getAsJsonObject());
        } else if ("delete_message".equals(type)) {
            delete(uid, str(body, "receiveUid"), JsonParser.parseString(str(body, "content")).getAsJsonObject());
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * A room of chat_groups, or the talk-together room of a title ("vod_" + its id, the panel of
     * the play page), made on first use and not listed with the rooms.
     */
    private JsonObject group(String entryId) {
        JsonObject g = Store.find(store.list("chat_groups"), "entryId", entryId);
        JsonObject title = entryId.startsWith("vod_") ? Store.find(store.titles, "vod_id", entryId.substring(4)) : null;
        if (g == null && title != null) {
            g = new JsonObject();
            g.addProperty("entryId", entryId);
            g.addProperty("entryType", "group");
            g.add("name", title.get("vod_name"));
            g.addProperty("forbidden", 1);
            synchronized (store) {
                store.chatMessages.putIfAbsent(entryId, new ArrayList<>());
            }
        }
        return g;
    }

    /**
     * The rooms in the ChatItem shape, each with its latest messages and the count of those that
     * others sent while this user was away.
     */
    private JsonArray chatList(String uid) {
        JsonArray out = new JsonArray();
        long since = lastOnline.getOrDefault(uid, 0L);
        synchronized (store) {
            for (JsonObject g : store.list("chat_groups")) {
                JsonObject item = g.deepCopy();
                List<JsonObject> messages = store.chatMessages.get(g.get("entryId").getAsString());
                item.addProperty("unreadCount", messages.stream()
                        .filter(m -> !uid.equals(str(m, "uid")) && m.get("time").getAsLong() > since).count());
                item.add("chatMessage", Store.array(messages));
                out.add(item);
            }
        }
        return out;
    }

    private void send(String uid, String entryId, JsonObject message) {
        JsonObject g = group(entryId);
        String kind = str(message, "type");
        if (kind.endsWith("_log")) {
            message.addProperty("uid", uid);
            store.log("chat_" + kind, message);
            return;
        }
        if (g == null || g.get("forbidden").getAsInt() == -1 || kind.isEmpty()) {
            return;
        }
        message.addProperty("msg_id", UUID.randomUUID().toString());
        message.addProperty("uid", uid);
        // The nick name of the user signed in on this device, else a guest name.
        JsonObject user = Store.find(store.users, "device", uid);
        message.addProperty("userName", user != null && user.has("token") ? str(user, "user_nick_name")
                : "游客" + uid.substring(Math.max(0, uid.length() - 4)));
        message.addProperty("time", System.currentTimeMillis());
        message.add("chatType", g.get("entryType"));
        synchronized (store) {
            List<JsonObject> messages = store.chatMessages.get(entryId);
            messages.add(message);
            if (messages.size() > KEEP) {
                messages.remove(0);
            }
        }
        broadcast(body("send_message", uid, entryId, message.toString()));
    }

    private void delete(String uid, String entryId, JsonObject request) {
        JsonObject message;
        synchronized (store) {
            List<JsonObject> messages = store.chatMessages.get(entryId);
            message = messages == null ? null : Store.find(messages, "msg_id", str(request, "msg_id"));
            if (message == null || !uid.equals(str(message, "uid"))) {
                return;
            }
            messages.remove(message);
        }
        JsonObject notice = new JsonObject();
        notice.add("msg_id", message.get("msg_id"));
        notice.addProperty("item_id", entryId);
        notice.add("chat_type", message.get("chatType"));
        notice.add("time", message.get("time"));
        broadcast(body("delete_message", uid, entryId, notice.toString()));
    }

    private static JsonObject body(String type, String sendUid, String receiveUid, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("sendUid", sendUid);
        body.addProperty("receiveUid", receiveUid);
        body.addProperty("content", content);
        return body;
    }

    private static String wrap(JsonElement body) {
        JsonObject m = new JsonObject();
        m.addProperty("sendTime", System.currentTimeMillis());
        m.addProperty("sign", ServerCrypto.jwt("server", 300));
        m.add("body", body);
        return m.toString();
    }

    private void broadcast(JsonObject body) {
        String text = wrap(body);
        for (WebSocket conn : online.keySet()) {
            if (conn.isOpen()) {
                conn.send(text);
            }
        }
    }
}
