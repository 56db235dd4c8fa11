// Stands in for the app's servers (part of the local stand-in server): the HTTP side and its routes.
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The JDK HTTP server with one handler that looks the request path up in the routes the API
 * classes register. A route answers a JSON value (sent RSA-encrypted when the request came so) or
 * a {@link Raw} reply. Unknown paths get 404.
 */
final class HttpApi {

    interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A reply sent as it is. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] data;

        Raw(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }

        static Raw text(int status, String text) {
            return new Raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final Store store;

    HttpApi(Store store) throws IOException {
        this.store = store;
        new ContentApi(store).register(routes);
        new UserApi(store).register(routes);
        new CommentApi(store).register(routes);
        new FeedbackApi(store).register(routes);
        new RoomApi(store).register(routes);
        new HotfixApi(store).register(routes);
        new FileApi(store).register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Raw reply;
        try {
            Req req = new Req(exchange, store);
            Route route = routes.get(req.path);
            // A route that ends in "/" serves every path under it.
            if (route == null && req.path.indexOf('/') > 0) {
                route = routes.get(req.path.substring(0, req.path.indexOf('/') + 1));
            }
            if (route == null && req.path.matches("static/.+\\.(png|jpg)")) {
                route = routes.get("static/*.png");
            }
            Object out = route == null ? Raw.text(404, "no such endpoint: " + req.path) : route.handle(req);
            if (out instanceof Raw) {
                reply = (Raw) out;
            } else {
                String json = Store.GSON.toJson((JsonElement) out);
                reply = new Raw(200, "application/json; charset=utf-8",
                        (req.encrypted ? store.crypto.rsaEncrypt(json) : json).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply = Raw.text(400, "bad request: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.data);
        }
    }
}
