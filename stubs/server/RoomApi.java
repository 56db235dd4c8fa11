// Stands in for the app's servers (part of the local stand-in server): watch-together rooms over HTTP.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Rooms of RoomService (room list, create, join by id, members) and of WebSocketService (create,
 * random room of a category, join with a socket token, member and blacklist lists, rooms of a
 * category). One store of rooms serves both; members are device ids.
 */
final class RoomApi {
    private final Store store;
    private final Random random = new Random();

    RoomApi(Store store) {
        this.store = store;
    }

    void register(Map<String, HttpApi.Route> r) {
        r.put("room/create", q -> {
            JsonObject vod = store.titles.get(random.nextInt(store.titles.size()));
            String owner = q.str("user_id").isEmpty() ? q.deviceId() : q.str("user_id");
            // room_type is the room's privacy (1 private); its category is its video's.
            return Req.ok(simple(create(q.str("room_name"), owner, vod.get("type_id").getAsInt(), q.num("room_type", 0),
                    q.str("vod_id").isEmpty() ? vod.get("vod_id").getAsString() : q.str("vod_id"), "")));
        });
        r.put("room/roomList", q -> Req.ok(simpleList(rooms(0, 0))));
        r.put("room/randomRoom", q -> {
            List<JsonObject> open = rooms(0, 0);
            return open.isEmpty() ? Req.fail(404, "暂无房间") : Req.ok(simple(open.get(random.nextInt(open.size()))));
        });
        r.put("room/getAllRoom", q -> {
            if (!store.seed.get("room_api_key").getAsString().equals(q.str("key"))) {
                return Req.fail(403, "无权查看房间列表");
            }
            return Req.ok(roomList(rooms(0, 0)));
        });
        r.put("room/roomListPage", q -> Req.ok(roomList(Store.page(rooms(0, 0), q.num("page", 1), 10))));
        r.put("room/remove_room", q -> {
            JsonObject room = Store.find(store.rooms, "room_id", q.str("room_id"));
            if (room == null || !room.get("homeowner").getAsString().equals(q.deviceId())) {
                return Req.fail(403, "只有房主可以解散房间");
            }
            synchronized (store) {
                store.rooms.remove(room);
            }
            return Req.ok(null);
        });
        r.put("room/remove_room_user", q -> {
            JsonObject room = Store.find(store.rooms, "room_id", q.str("room_id"));
            if (room == null || !room.get("homeowner").getAsString().equals(q.str("user_id"))) {
                return Req.fail(403, "只有房主可以移除成员");
            }
            synchronized (store) {
                members(room).remove(Store.find(memberList(room), "user_id", q.str("remove_id")));
            }
            return Req.ok("已移除");
        });
        r.put("room/getRoomUserList", q -> {
            JsonObject room = Store.find(store.rooms, "room_id", q.str("room_id"));
            if (room == null) {
                return Req.fail(404, "房间不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : memberList(room)) {
                JsonObject u = new JsonObject();
                u.add("user_id", m.get("user_id"));
                u.add("user_name", m.get("name"));
                out.add(u);
            }
            return Req.ok(out);
        });
        r.put("room/intoRoom", q -> q.params.has("room_number") ? join(q) : byId(q));
        r.put("room/random_room_number", q -> {
            List<JsonObject> open = rooms(q.num("type", 0), 0);
            open.removeIf(x -> blocked(x, q.str("user_id")));
            return open.isEmpty() ? Req.fail(404, "暂无可进入的房间") : Req.ok(open.get(random.nextInt(open.size())).get("room_number"));
        });
        r.put("room/create_room", q -> {
            JsonObject video = q.params.has("videoData") ? q.params.getAsJsonObject("videoData") : new JsonObject();
            String owner = q.params.has("homeowner") ? q.params.getAsJsonObject("homeowner").get("user_id").getAsString() : q.deviceId();
            JsonObject room = create(q.str("room_name"), owner, q.num("type_id", 0), q.num("status", 1),
                    video.has("vod_id") ? video.get("vod_id").getAsString() : "0",
                    video.has("sourceId") ? video.get("sourceId").getAsString() : "");
            room.addProperty("type_pid", q.num("type_pid", store.topType(q.num("type_id", 0))));
            if (video.has("currentIndex")) {
                room.add("index", video.get("currentIndex"));
            }
            if (q.params.has("info")) {
                room.add("info", q.params.get("info"));
            }
            return Req.ok(full(room));
        });
        r.put("room/getUserList", q -> {
            JsonObject room = Store.find(store.rooms, "room_number", q.str("room_number"));
            if (room == null || Store.find(memberList(room), "user_id", q.str("user_id")) == null) {
                return Req.fail(403, "您不在该房间中");
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : q.num("type", 0) == 1 ? list(room, "black") : memberList(room)) {
                JsonObject u = new JsonObject();
                u.addProperty("homeowner", m.get("user_id").getAsString().equals(room.get("homeowner").getAsString()));
                u.add("user_id", m.get("user_id"));
                u.add("name", m.get("name"));
                u.addProperty("image_url", "");
                u.add("create_time", m.get("create_time"));
                out.add(u);
            }
            JsonObject data = new JsonObject();
            data.addProperty("size", out.size());
            data.add("data", out);
            return Req.ok(data);
        });
        r.put("room/getTypeRoom", q -> {
            List<JsonObject> rooms = rooms(q.num("type_id", 0), q.num("type_pid", 0));
            JsonArray out = new JsonArray();
            Store.page(rooms, q.num("page", 1), 10).forEach(x -> out.add(full(x)));
            JsonObject data = new JsonObject();
            data.addProperty("size", rooms.size());
            data.add("data", out);
            return Req.ok(data);
        });
    }

    /** Open rooms, newest first, of a category (0: any) and parent category (0: any). */
    private List<JsonObject> rooms(int typeId, int typePid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject room : store.rooms) {
                int type = room.get("room_type").getAsInt();
                if ((typeId == 0 || type == typeId || store.topType(type) == typeId) && (typePid == 0 || store.topType(type) == typePid)) {
                    out.add(room);
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    private JsonObject create(String name, String owner, int type, int status, String vodId, String sourceId) {
        synchronized (store) {
            JsonObject room = new JsonObject();
            int id = store.nextId();
            room.addProperty("room_id", id);
            room.addProperty("room_number", String.valueOf(10000 + id));
            room.addProperty("room_name", name.isEmpty() ? "房间" + (10000 + id) : name);
            room.addProperty("room_type", type);
            room.addProperty("type_pid", store.topType(type));
            room.addProperty("status", status);
            room.addProperty("homeowner", owner);
            room.addProperty("vod_id", Integer.parseInt(vodId.replaceAll(".*=", "")));
            room.addProperty("source_id", sourceId);
            room.addProperty("create_time", System.currentTimeMillis() / 1000);
            store.rooms.add(room);
            return room;
        }
    }

    static JsonArray members(JsonObject room) {
        if (!room.has("members")) {
            room.add("members", new JsonArray());
        }
        return room.getAsJsonArray("members");
    }

    static List<JsonObject> memberList(JsonObject room) {
        return list(room, "members");
    }

    static List<JsonObject> list(JsonObject room, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (room.has(key)) {
            room.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    static boolean blocked(JsonObject room, String userId) {
        return Store.find(list(room, "black"), "user_id", userId) != null;
    }

    /** Joins a room (WebSocketService): returns the socket token and the room. */
    private JsonObject join(Req q) {
        JsonObject room = Store.find(store.rooms, "room_number", q.str("room_number"));
        String userId = q.str("user_id");
        if (room == null) {
            return Req.fail(404, "房间不存在");
        }
        if (blocked(room, userId)) {
            return Req.fail(403, "您已被房主移出该房间");
        }
        synchronized (store) {
            if (Store.find(memberList(room), "user_id", userId) == null) {
                JsonObject m = new JsonObject();
                m.addProperty("user_id", userId);
                m.addProperty("name", "用户" + userId.substring(Math.max(0, userId.length() - 4)));
                m.addProperty("create_time", System.currentTimeMillis() / 1000);
                members(room).add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", ServerCrypto.jwt("room:" + room.get("room_number").getAsString() + ":" + userId, 24 * 3600));
        data.add("room", full(room));
        return Req.ok(data);
    }

    private JsonObject byId(Req q) {
        JsonObject room = Store.find(store.rooms, "room_id", q.str("room_id"));
        return room == null ? Req.fail(404, "房间不存在") : Req.ok(simple(room));
    }

    /** A room in the RoomService Room shape; vod_id is the address of the room's video detail. */
    private static JsonObject simple(JsonObject room) {
        JsonObject v = new JsonObject();
        v.addProperty("room_id", room.get("room_id").getAsString());
        v.add("room_name", room.get("room_name"));
        // The room list's room_type is its privacy: 1 for a private room (status 1, or 2 with a code).
        v.addProperty("room_type", room.get("status").getAsInt() == 0 ? 0 : 1);
        v.addProperty("room_size", memberList(room).size());
        v.add("create_time", room.get("create_time"));
        v.addProperty("vod_id", "api.php/provide/vod_detail?ids=" + room.get("vod_id").getAsString());
        return v;
    }

    private static JsonArray simpleList(List<JsonObject> rooms) {
        JsonArray out = new JsonArray();
        rooms.forEach(x -> out.add(simple(x)));
        return out;
    }

    private static JsonObject roomList(List<JsonObject> rooms) {
        JsonObject out = new JsonObject();
        out.add("roomList", simpleList(rooms));
        return out;
    }

    /** A room in the watch-together Room shape, with its owner and video. */
    private JsonObject full(JsonObject room) {
        JsonObject v = new JsonObject();
        v.add("room_id", room.get("room_id"));
        v.add("room_number", room.get("room_number"));
        v.add("room_name", room.get("room_name"));
        v.add("type_pid", room.get("type_pid"));
        v.add("type_id", room.get("room_type"));
        v.add("status", room.get("status"));
        JsonObject owner = new JsonObject();
        owner.add("user_id", room.get("homeowner"));
        owner.addProperty("name", "房主");
        owner.addProperty("role", 999);
        v.add("homeowner", owner);
        v.addProperty("userSize", memberList(room).size());
        v.addProperty("blackSize", list(room, "black").size());
        v.add("create_time", room.get("create_time"));
        JsonObject video = new JsonObject();
        JsonObject t = store.title(room.get("vod_id").getAsInt());
        video.add("vod_id", room.get("vod_id"));
        video.add("sourceId", room.get("source_id"));
        video.add("type_pid", room.get("type_pid"));
        video.add("type_id", room.get("room_type"));
        video.addProperty("currentIndex", room.has("index") ? room.get("index").getAsInt() : 0);
        video.addProperty("currentProgress", room.has("progress") ? room.get("progress").getAsLong() : 0);
        if (t != null) {
            video.add("total", t.get("episodes"));
            video.add("name", t.get("vod_name"));
            video.addProperty("pic", store.base + "static/vod/" + t.get("vod_id").getAsInt() + ".png");
            video.addProperty("pic_slide", store.base + "static/vod/" + t.get("vod_id").getAsInt() + ".png");
        }
        v.add("videoData", video);
        if (room.has("info")) {
            v.add("info", room.get("info"));
        }
        return v;
    }
}
