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
            byte[] request = head.toByteArray();
            // The JDK's HTTP server writes header names as "Content-length", and downloaders that
            // look up "Content-Length" in the JDK client's case-sensitive map miss it: an HTTP
            // request gets its connection to itself, and its reply head the usual case.
            boolean http = port == httpPort;
            if (http) {
                request = head.toString("ISO-8859-1").replaceAll("(?i)\r\nconnection:[^\r]*", "")
                        .replaceFirst("\r\n\r\n$", "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1");
            }
            Socket target = new Socket(InetAddress.getLoopbackAddress(), port);
            target.getOutputStream().write(request);
            pool.execute(() -> pipe(client, target));
            if (http) {
                client.getOutputStream().write(canonicalHead(target.getInputStream()));
            }
            pipe(target, client);
        } catch (IOException e) {
            close(client);
        }
    }

    /** A reply's head read from in, each header name as "Content-Length". */
    private static byte[] canonicalHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            if (head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                break;
            }
        }
        StringBuilder out = new StringBuilder();
        for (String line : head.toString("ISO-8859-1").split("\r\n", -1)) {
            int colon = line.indexOf(':');
            if (out.length() > 0 && colon > 0) {
                StringBuilder name = new StringBuilder();
                for (String part : line.substring(0, colon).toLowerCase().split("-")) {
                    name.append(name.length() > 0 ? "-" : "").append(part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
                }
                line = name + line.substring(colon);
            }
            out.append(out.length() > 0 ? "\r\n" : "").append(line);
        }
        return out.toString().getBytes("ISO-8859-1");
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
