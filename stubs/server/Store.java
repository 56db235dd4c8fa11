// Stands in for the app's servers (part of the local stand-in server): the in-memory store.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows, loaded from seed.json (made-up data; "{base}" in it becomes the
 * server's base URL) and changed in memory by the requests: users, titles, comments, rooms, chat
 * messages, feedback, logs and uploaded files. Lists hold Gson objects in the field names of the
 * app's pojos; callers lock the store while they change it.
 */
final class Store {
    static final Gson GSON = new Gson();

    final String base;
    final ServerCrypto crypto;
    final JsonObject seed;
    final List<JsonObject> users;
    final List<JsonObject> titles;
    final List<JsonObject> comments;
    final List<JsonObject> rooms;
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    final Map<String, List<JsonObject>> chatMessages = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Phone number -> [verify key, code] of the last code sent. */
    final Map<String, String[]> codes = new HashMap<>();
    /** Device id -> end of its ad-free time (ms). */
    final Map<String, Long> vipUntil = new HashMap<>();
    private int nextId = 1000;

    Store(String seedFile, String base) throws Exception {
        this.base = base;
        String text = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        crypto = new ServerCrypto(seed.get("rsa_private_key").getAsString());
        users = list("users");
        titles = list("titles");
        comments = list("comments");
        rooms = list("rooms");
        for (JsonElement group : seed.getAsJsonArray("chat_groups")) {
            chatMessages.put(group.getAsJsonObject().get("entryId").getAsString(), new ArrayList<>());
        }
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    synchronized int nextId() {
        return ++nextId;
    }

    JsonObject user(int id) {
        return find(users, "user_id", String.valueOf(id));
    }

    JsonObject title(int id) {
        return find(titles, "vod_id", String.valueOf(id));
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The parent category of a category (itself for a top category). */
    int topType(int typeId) {
        JsonObject c = find(list("categories"), "type_id", String.valueOf(typeId));
        return c == null || c.get("type_pid").getAsInt() == 0 ? typeId : c.get("type_pid").getAsInt();
    }

    /** One page (from 1) of a list. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** Saves a file and returns its address. */
    synchronized String saveFile(String name, byte[] data) {
        String key = nextId() + "/" + name.replaceAll("[^\\w.\\-]", "_");
        files.put(key, data);
        return base + "files/" + key;
    }

    void log(String kind, JsonObject entry) {
        entry.addProperty("kind", kind);
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        synchronized (this) {
            logs.add(entry);
        }
    }
}
