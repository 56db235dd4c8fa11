// Stands in for the app's servers (part of the local stand-in server): one HTTP request and its reply.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a request, whatever form the app sent them in: query string, form body,
 * multipart body, plain JSON body, or the {"sign": RSA text} body of the app's
 * EncryptionInterceptor (then the reply goes back encrypted the same way). Also who sent it: the
 * user of the "token" header and the device id.
 */
final class Req {
    final HttpExchange exchange;
    final String path;
    final byte[] body;
    final JsonObject params = new JsonObject();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    /** True when the body came RSA-encrypted: the reply is encrypted too. */
    boolean encrypted;
    private final Store store;

    Req(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        this.body = readAll(exchange.getRequestBody());
        form(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(type.substring(type.indexOf("boundary=") + 9));
        } else if (text.startsWith("{") && !path.startsWith("api.php/hotfix")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (json.size() == 1 && json.has("sign")) {
                try {
                    json = JsonParser.parseString(store.crypto.rsaDecrypt(json.get("sign").getAsString())).getAsJsonObject();
                    encrypted = true;
                } catch (Exception e) {
                    throw new IOException("cannot open the signed body", e);
                }
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Adds name=value pairs of a query string or form body. */
    void form(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.addProperty(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(String boundary) {
        String data = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : data.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                fileNames.put(name, fileName);
            } else if (name != null) {
                params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        return i < 0 ? null : head.substring(i + key.length() + 3, head.indexOf('"', i + key.length() + 3));
    }

    String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The user whose login token came in the "token" header, or null. */
    JsonObject user() {
        String sub = ServerCrypto.jwtSubject(header("token"));
        JsonObject u = sub != null && sub.startsWith("user:") ? store.user(Integer.parseInt(sub.substring(5))) : null;
        return u != null && u.has("token") && u.get("token").getAsString().equals(header("token")) ? u : null;
    }

    String deviceId() {
        String id = str("device_id");
        return id.isEmpty() ? String.valueOf(header("device_id")) : id;
    }

    /** Who likes or owns things: "u" + user id when logged in, else "d" + device id. */
    String visitor() {
        JsonObject user = user();
        return user != null ? "u" + user.get("user_id").getAsInt() : "d" + deviceId();
    }

    static JsonObject ok(Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("msg", "success");
        r.add("data", Store.GSON.toJsonTree(data));
        return r;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }
}
