// Stands in for the app's servers (content API, user API, rooms, uploads, hotfix, remote configuration, crash upload, chat, watch-together and P2P sockets): a local replacement, started by the tests and the start runner, never by the app.
package server;

import java.net.URI;

/**
 * Starts the local stand-in of the app's servers on the port of the app's address setting
 * (AppConfig.SERVER_URL): one front port (PortRouter) in front of the HTTP API (HttpApi) and the
 * sockets (SocketServer), over a store seeded from stubs/server/seed.json (or -Dserver.seed=FILE).
 * {@code java -cp ... server.StandInServer [base-url]} runs it on its own.
 */
public final class StandInServer {
    private static StandInServer running;

    private final Store store;
    private final HttpApi http;
    private final SocketServer sockets;
    private final PortRouter router;

    private StandInServer(String baseUrl) throws Exception {
        store = new Store(System.getProperty("server.seed", "stubs/server/seed.json"), baseUrl);
        http = new HttpApi(store);
        sockets = new SocketServer(store);
        router = new PortRouter(URI.create(baseUrl).getPort(), http.port(), sockets.getPort());
    }

    /** Starts the server for baseUrl ("http://host:port/") unless it runs already. */
    public static synchronized void start(String baseUrl) throws Exception {
        if (running == null) {
            running = new StandInServer(baseUrl);
            // Test sandboxes load their own copy of this class; the JVM-wide properties let the
            // others read the codes of this running server.
            Store store = running.store;
            System.getProperties().put("standin.server.sms", (java.util.function.Function<String, String>) phone -> {
                String[] sent;
                synchronized (store) {
                    sent = store.codes.get(phone);
                }
                return sent == null ? null : sent[1];
            });
        }
    }

    public static synchronized void stop() throws Exception {
        if (running != null) {
            running.router.stop();
            running.sockets.stop(1000);
            running.http.stop();
            running = null;
            System.getProperties().remove("standin.server.sms");
        }
    }

    /** The last SMS code sent to a phone (what its owner would read on the phone), or null. */
    @SuppressWarnings("unchecked")
    public static synchronized String smsCode(String phone) {
        Object codes = System.getProperties().get("standin.server.sms");
        return codes == null ? null : ((java.util.function.Function<String, String>) codes).apply(phone);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : System.getProperty("app.server.url", "http://localhost:8891/"));
        System.out.println("stand-in server running; press Ctrl+C to stop");
        Thread.currentThread().join();
    }
}
