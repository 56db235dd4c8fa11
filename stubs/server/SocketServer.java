// Stands in for the app's servers (part of the local stand-in server): the WebSocket side.
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Java-WebSocket's server, handing each connection to the hub of its path: "/chat" (chat rooms),
 * "/video_room" (watch-together rooms), "/p2p" (P2P signalling). A hub may refuse the handshake;
 * the app's clients then see close code 1002, which they treat as "connection denied".
 */
final class SocketServer extends WebSocketServer {

    /** One kind of socket. accept returns what the connection carries along, or throws to refuse it. */
    interface Hub {
        Object accept(ClientHandshake handshake) throws Exception;

        void open(WebSocket conn);

        void message(WebSocket conn, String text);

        default void binary(WebSocket conn, ByteBuffer data) {
        }

        void close(WebSocket conn);
    }

    private final Map<String, Hub> hubs = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    SocketServer(Store store) throws InterruptedException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        hubs.put("/chat", new ChatHub(store));
        hubs.put("/video_room", new TogetherHub(store));
        hubs.put("/p2p", new P2PHub(store));
        setReuseAddr(true);
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    private Hub hub(String resource) {
        String path = resource == null ? "" : resource.split("\\?")[0].replaceAll("/+$", "");
        return hubs.get(path);
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
            throws InvalidDataException {
        ServerHandshakeBuilder builder = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        Hub hub = hub(request.getResourceDescriptor());
        try {
            if (hub == null) {
                throw new IllegalArgumentException("no socket at " + request.getResourceDescriptor());
            }
            conn.setAttachment(hub.accept(request));
        } catch (Exception e) {
            throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "refused: " + e.getMessage());
        }
        return builder;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        hub(conn.getResourceDescriptor()).open(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            hub(conn.getResourceDescriptor()).message(conn, message);
        } catch (RuntimeException e) {
            // a malformed message is dropped
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        hub(conn.getResourceDescriptor()).binary(conn, message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Hub hub = hub(conn.getResourceDescriptor());
        if (hub != null && conn.getAttachment() != null) {
            hub.close(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
