// Stands in for the app's servers (part of the local stand-in server): one port for HTTP and WebSocket.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app reaches its HTTP API and its sockets through one base address, while the JDK's HTTP
 * server cannot take WebSocket upgrades. This front port reads each connection's request head and
 * passes the connection on to the WebSocket server (an "Upgrade: websocket" request) or to the
 * HTTP server (anything else).
 */
final class PortRouter {
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in-router");
        t.setDaemon(true);
        return t;
    });

    PortRouter(int port, int httpPort, int socketPort) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool.execute(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket client = serverSocket.accept();
                    pool.execute(() -> route(client, httpPort, socketPort));
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    private void route(Socket client, int httpPort, int socketPort) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n' || n > 65536) {
                    break;
                }
            }
            String text = head.toString("ISO-8859-1").toLowerCase();
            int port = text.matches("(?s).*\r\nupgrade:\\s*websocket.*") ? socketPort : httpPort;
            Socket target = new Socket(InetAddress.getLoopbackAddress(), port);
            target.getOutputStream().write(head.toByteArray());
            pool.execute(() -> pipe(client, target));
            pipe(target, client);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    void stop() throws IOException {
        serverSocket.close();
        pool.shutdownNow();
    }
}
