// Stands in for the app's servers (part of the local stand-in server): the watch-together room socket of com.welsalio.socket.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The room socket of AndroidWebSocketClient ("video_room"). A client connects with the "token"
 * that joining the room (RoomApi) gave it and a "param" header (RSA-encrypted "k=v&..." with its
 * room_number and device_id). Every message both ways is RSA text: the client's
 * AndroidClientWebSocketMessage {messageType, sign, option: {level, type, range}, body:
 * SocketMessage}, the server's AndroidClientResponseMessage {sign, time, body, level, type}. A
 * joiner gets the room state (3001), the others hear of joins and leaves (3014, 3015); chat text
 * (3007) goes to everyone; the owner's play, speed, episode and seek commands (3004, 3005, 3008,
 * 3009, level 8002) and episode syncs (3017) go to the others and update the room state; the owner
 * can open control to everyone (3006), hand the room over (3012), remove a member (3013) or
 * block one (3010, 3011). Voice messages (binary) go to the others.
 */
final class TogetherHub implements SocketServer.Hub {
    private final Store store;
    /** Online connection -> [room number, user id]. */
    private final Map<WebSocket, String[]> online = new ConcurrentHashMap<>();

    TogetherHub(Store store) {
        this.store = store;
    }

    @Override
    public Object accept(ClientHandshake handshake) throws Exception {
        JsonObject params = new JsonObject();
        for (String pair : store.crypto.rsaDecrypt(handshake.getFieldValue("param")).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String number = params.get("room_number").getAsString();
        String user = params.get("device_id").getAsString();
        JsonObject room = room(number);
        if (!("room:" + number + ":" + user).equals(ServerCrypto.jwtSubject(handshake.getFieldValue("token")))
                || room == null || RoomApi.blocked(room, user)) {
            throw new IllegalArgumentException("not a member of room " + number);
        }
        return new String[]{number, user};
    }

    private JsonObject room(String number) {
        return Store.find(store.rooms, "room_number", number);
    }

    private int onlineCount(String number) {
        int n = 0;
        for (String[] who : online.values()) {
            n += who[0].equals(number) ? 1 : 0;
        }
        return n;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    @Override
    public void open(WebSocket conn) {
        String[] who = conn.getAttachment();
        online.put(conn, who);
        JsonObject room = room(who[0]);
        JsonObject body = new JsonObject();
        JsonObject video = new JsonObject();
        synchronized (store) {
            video.add("sourceId", room.get("source_id"));
            video.addProperty("currentIndex", room.has("index") ? room.get("index").getAsInt() : 0);
            video.addProperty("currentProgress", room.has("progress") ? room.get("progress").getAsLong() : 0);
            video.addProperty("playing", bool(room, "playing"));
            video.addProperty("enableSpeed", bool(room, "speed"));
        }
        body.add("videoInfo", video);
        body.add("roomInfo", roomInfo(room, who[1]));
        send(conn, 8001, 3001, body);
        systemText(who[0], conn, 3014, who[1].substring(Math.max(0, who[1].length() - 4)) + " 进入了房间");
    }

    @Override
    public void close(WebSocket conn) {
        String[] who = online.remove(conn);
        if (who != null) {
            systemText(who[0], null, 3015, who[1].substring(Math.max(0, who[1].length() - 4)) + " 离开了房间");
        }
    }

    @Override
    public void binary(WebSocket conn, ByteBuffer data) {
        String[] who = online.get(conn);
        for (Map.Entry<WebSocket, String[]> e : online.entrySet()) {
            if (who != null && e.getKey() != conn && e.getValue()[0].equals(who[0])) {
                e.getKey().send(data.duplicate());
            }
        }
    }

    private JsonObject roomInfo(JsonObject room, String user) {
        JsonObject info = new JsonObject();
        info.add("room_number", room.get("room_number"));
        info.addProperty("isHomeowner", user.equals(room.get("homeowner").getAsString()));
        info.addProperty("user_size", onlineCount(room.get("room_number").getAsString()));
        info.addProperty("openness", bool(room, "openness"));
        return info;
    }

    /** A system line (joins and leaves) to everyone in the room but skip. */
    private void systemText(String number, WebSocket skip, int type, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("userName", "系统");
        message.addProperty("text", text);
        message.addProperty("time", System.currentTimeMillis());
        JsonObject info = new JsonObject();
        info.addProperty("room_number", number);
        info.addProperty("user_size", onlineCount(number));
        JsonObject body = new JsonObject();
        body.add("message", message);
        body.add("roomInfo", info);
        relay(number, skip, 8001, type, body);
    }

    @Override
    public void message(WebSocket conn, String text) {
        String[] who = online.get(conn);
        JsonObject m;
        try {
            m = JsonParser.parseString(store.crypto.rsaDecrypt(text)).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        if (who == null || ServerCrypto.jwtSubject(m.has("sign") ? m.get("sign").getAsString() : null) == null) {
            return;
        }
        JsonObject room = room(who[0]);
        int type = m.getAsJsonObject("option").get("type").getAsInt();
        JsonObject body = m.has("body") && m.get("body").isJsonObject() ? m.getAsJsonObject("body") : new JsonObject();
        body.addProperty("send_user_id", who[1]);
        boolean owner = who[1].equals(room.get("homeowner").getAsString());
        String target = body.has("receive_user_id") ? body.get("receive_user_id").getAsString() : "";
        JsonObject video = body.has("videoInfo") ? body.getAsJsonObject("videoInfo") : new JsonObject();
        switch (type) {
            case 3007:
                if (body.has("message")) {
                    JsonObject message = body.getAsJsonObject("message");
                    message.addProperty("userName", who[1].substring(Math.max(0, who[1].length() - 4)));
                    message.addProperty("time", System.currentTimeMillis());
                    // Everyone in the room gets it, the sender marked as its author (isSelf).
                    for (Map.Entry<WebSocket, String[]> e : online.entrySet()) {
                        if (e.getValue()[0].equals(who[0])) {
                            JsonObject copy = body.deepCopy();
                            copy.getAsJsonObject("message").addProperty("isSelf", e.getKey() == conn);
                            send(e.getKey(), 8001, 3007, copy);
                        }
                    }
                }
                break;
            case 3004:
            case 3005:
            case 3008:
            case 3009:
            case 3002:
            case 3003:
            case 3017:
                if (!owner && !bool(room, "openness")) {
                    break;
                }
                synchronized (store) {
                    if (video.has("currentIndex")) {
                        room.add("index", video.get("currentIndex"));
                    }
                    if (video.has("currentProgress")) {
                        room.add("progress", video.get("currentProgress"));
                    }
                    if (type == 3004) {
                        room.addProperty("playing", bool(video, "playing"));
                    } else if (type == 3005) {
                        room.addProperty("speed", bool(video, "enableSpeed"));
                    }
                }
                if (type == 3003 || type == 3017) {
                    relay(who[0], conn, 8001, 3017, body);
                } else if (type != 3002) {
                    relay(who[0], conn, 8002, type, body);
                }
                break;
            case 3006:
            case 3012:
                if (owner) {
                    synchronized (store) {
                        if (type == 3006 && body.has("roomInfo")) {
                            room.addProperty("openness", bool(body.getAsJsonObject("roomInfo"), "openness"));
                        } else if (type == 3012 && !target.isEmpty()) {
                            room.addProperty("homeowner", target);
                        }
                    }
                    roomDetails(who[0]);
                }
                break;
            case 3010:
            case 3011:
            case 3013:
                if (owner && !target.isEmpty() && !target.equals(who[1])) {
                    remove(room, target, type);
                }
                break;
            default:
                break;
        }
    }

    /** Tells each member of the room its role and the room's openness (3012). */
    private void roomDetails(String number) {
        JsonObject room = room(number);
        for (Map.Entry<WebSocket, String[]> e : online.entrySet()) {
            if (e.getValue()[0].equals(number)) {
                JsonObject body = new JsonObject();
                body.add("roomInfo", roomInfo(room, e.getValue()[1]));
                send(e.getKey(), 8001, 3012, body);
            }
        }
    }

    /** Removes a member (3013), blocks one (3010) or unblocks one (3011). */
    private void remove(JsonObject room, String target, int type) {
        synchronized (store) {
            JsonObject entry = new JsonObject();
            entry.addProperty("user_id", target);
            entry.addProperty("name", "用户" + target.substring(Math.max(0, target.length() - 4)));
            entry.addProperty("create_time", System.currentTimeMillis() / 1000);
            if (!room.has("black")) {
                room.add("black", new com.google.gson.JsonArray());
            }
            if (type == 3011) {
                room.getAsJsonArray("black").remove(Store.find(RoomApi.list(room, "black"), "user_id", target));
                return;
            }
            if (type == 3010 && !RoomApi.blocked(room, target)) {
                room.getAsJsonArray("black").add(entry);
            }
            RoomApi.members(room).remove(Store.find(RoomApi.memberList(room), "user_id", target));
        }
        for (Map.Entry<WebSocket, String[]> e : online.entrySet()) {
            if (e.getValue()[1].equals(target) && e.getValue()[0].equals(room.get("room_number").getAsString())) {
                e.getKey().close(1000, type == 3010 ? "您已被房主加入黑名单" : "您已被房主移出房间");
            }
        }
    }

    private void relay(String number, WebSocket skip, int level, int type, JsonObject body) {
        for (Map.Entry<WebSocket, String[]> e : online.entrySet()) {
            if (e.getKey() != skip && e.getValue()[0].equals(number)) {
                send(e.getKey(), level, type, body);
            }
        }
    }

    private void send(WebSocket conn, int level, int type, JsonObject body) {
        JsonObject m = new JsonObject();
        m.addProperty("sign", ServerCrypto.jwt("server", 300));
        m.addProperty("time", System.currentTimeMillis());
        m.add("body", body);
        m.addProperty("level", level);
        m.addProperty("type", type);
        try {
            if (conn.isOpen()) {
                conn.send(store.crypto.rsaEncrypt(m.toString()));
            }
        } catch (Exception e) {
            // not sent
        }
    }
}
